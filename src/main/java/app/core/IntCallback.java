package app.core;

import androidx.appcompat.app.AppCompatDelegate;

import com.selviro.lib.util.LogUtil;

import app.bluetooth.upgrade.ResultCallback;
import app.device.DefaultHolder;
import app.dialog.ItemSelectListener;

/**
 * Kind 15: result of restoring the earbuds' default name (logged). Kind 16: the theme picker;
 * index 1 selects the dark theme, any other the light one.
 */
public final class IntCallback implements ResultCallback, ItemSelectListener {
    public final int kind;

    public IntCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onValue(Object data) {
        LogUtil.info("DeviceSettingsModelJLImpl", "setDeviceName result = " + data);
    }

    @Override
    public void onItemSelected(int index, String name) {
        int mode = index == 1 ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        DefaultHolder.emptyValue.applyThemeMode(mode);
    }
}
