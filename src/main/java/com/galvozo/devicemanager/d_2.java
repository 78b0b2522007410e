package com.galvozo.devicemanager;

import java.util.Map;

import app.bluetooth.upgrade.KeySettingModelImpl;

/** Device notification callback; kind 1: a key map the earbuds push goes to the key-setting model. */
public final class d_2 implements DeviceCommManager.NotificationCallback {
    public final int kind;
    public final Object owner;

    public d_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNotification(byte command, Object payload) {
        if (payload instanceof Map) {
            ((KeySettingModelImpl) owner).onKeyMapReceived((Map<Integer, Integer>) payload);
        }
    }
}
