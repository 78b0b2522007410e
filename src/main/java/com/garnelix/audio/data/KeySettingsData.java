package com.garnelix.audio.data;

import app.settings.ClickType;
import app.settings.KeyFunctionType;

/** One key binding: which bud, which press, which function. */
public class KeySettingsData {
    private DeviceSide deviceSide;
    private ClickType uiAction;
    private KeyFunctionType uiFunction;

    public KeySettingsData(DeviceSide deviceSide, ClickType uiAction, KeyFunctionType uiFunction) {
        this.deviceSide = deviceSide;
        this.uiAction = uiAction;
        this.uiFunction = uiFunction;
    }

    public DeviceSide getDeviceSide() {
        return deviceSide;
    }

    public ClickType getUiAction() {
        return uiAction;
    }

    public KeyFunctionType getUiFunction() {
        return uiFunction;
    }
}
