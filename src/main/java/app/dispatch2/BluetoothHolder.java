package app.dispatch2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import com.garnelix.audio.R;
import com.garnelix.audio.data.ResponseCode;
import com.garnelix.audio.data.response.CommonResponse;
import com.garnelix.audio.ui.EditPasswordActivity;
import com.garnelix.audio.ui.EqSettingActivity;
import com.garnelix.audio.ui.FirmwareUpgradeActivity;
import com.garnelix.audio.ui.HomeActivity;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.selviro.lib.util.ActivityUtil;
import com.selviro.lib.util.LogUtil;

import app.dialog.ActionListener;
import app.dialog.DismissListener;
import app.listeners.LoginCallback;
import app.listeners.RegisterCallback;
import app.viewmodel.ResultCallback;
import eq.EqSpKeys;
import y4.EqSettingBinding;

/**
 * Merged listener of the earbud screens; type picks the role and what target is:
 * 4 EQ reset sent to the device (log), 7 password change result (EditPasswordActivity),
 * 8 restore a custom EQ (EqSettingActivity), 9 leave a running upgrade (FirmwareUpgradeActivity),
 * 10 WeChat login done (LoginCallback), 11 rename tip (nothing more to do), 12 registration done
 * (RegisterCallback), 13 the device list's owner (fragment), 15 turn Bluetooth on (ContextHolder).
 * Type 0 (DefaultHolder.emptyValue) holds the theme preferences (prefs, "theme_mode").
 */
public final class BluetoothHolder implements OnRcspActionCallback, ResultCallback, DismissListener, ActionListener {
    public final int type;
    public final Object target;
    /** The fragment that owns the device list (type 13). */
    public final Object fragment;
    /** Type 0: the theme preferences (SharedPreferences), set by App. */
    public Object prefs;

    public BluetoothHolder(int type, Object target) {
        this.type = type;
        this.target = target;
        this.fragment = target;
    }

    /** A holder of a plain value (type 0). */
    public BluetoothHolder(Object value) {
        this(0, value);
    }

    public SharedPreferences getSharedPreferences() {
        return (SharedPreferences) prefs;
    }

    public void setSharedPreferences(SharedPreferences preferences) {
        this.prefs = preferences;
    }

    /** Stores the theme mode (AppCompatDelegate night mode, 2 dark, else light) and applies it. */
    public void applyThemeMode(int mode) {
        int nightMode = mode == AppCompatDelegate.MODE_NIGHT_YES ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        SharedPreferences preferences = getSharedPreferences();
        if (preferences != null) {
            preferences.edit().putInt("theme_mode", nightMode).apply();
        }
        AppCompatDelegate.setDefaultNightMode(nightMode);
    }

    @Override
    public void onSuccess(BluetoothDevice device, Object value) {
        LogUtil.info("DeviceSettingsModelJLImpl", "setEqDataToDevice onSuccess");
    }

    @Override
    public void onError(BluetoothDevice device, BaseError error) {
        LogUtil.info("DeviceSettingsModelJLImpl", "setEqDataToDevice onError " + error);
    }

    /** Type 7: the password change answered. */
    @Override
    public void onSuccess(Object data) {
        EditPasswordActivity activity = (EditPasswordActivity) target;
        CommonResponse response = (CommonResponse) data;
        if (response != null && response.getErrorCode() == 0) {
            activity.showResultDialog(true, activity.getString(R.string.modification_successful), this);
        } else {
            String message = response != null ? ResponseCode.getCodeString(activity, response.getErrorCode())
                    : activity.getString(R.string.modification_failed);
            activity.showResultDialog(false, message, null);
        }
    }

    @Override
    public void onFail() {
        EditPasswordActivity activity = (EditPasswordActivity) target;
        activity.showResultDialog(false, activity.getString(R.string.modification_failed), null);
    }

    @Override
    public void onDismiss() {
        switch (type) {
            case 7:
                ((EditPasswordActivity) target).finish();
                break;
            case 10: {
                LoginCallback callback = (LoginCallback) target;
                ActivityUtil.jump(callback.activity, HomeActivity.class);
                callback.activity.finish();
                break;
            }
            case 12:
                ((RegisterCallback) target).activity.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss2() {
        // Cancel only closes the dialog.
    }

    @Override
    public void onConfirm() {
        switch (type) {
            case 8: {
                // The selected custom slot (32 or 33) goes back to flat gains, stored, then loaded as
                // when the slot is chosen: shown and sent.
                EqSettingActivity activity = (EqSettingActivity) target;
                int index = ((EqSettingBinding) activity.presenter).custom1View.isSelected() ? 32 : 33;
                float[] flat = new float[EqSpKeys.DEFAULT_FREQ.length];
                activity.viewModel.deviceManager.saveEqInfo(index, EqSpKeys.DEFAULT_FREQ, flat);
                activity.viewModel.deviceManager.loadEqInfo(index);
                break;
            }
            case 9: {
                FirmwareUpgradeActivity activity = (FirmwareUpgradeActivity) target;
                activity.mUpgrading = false;
                activity.finish();
                break;
            }
            case 15: {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((app.ui.home.ContextHolder) target).requireContext().startActivity(intent);
                break;
            }
            default:
                // Type 11: the rename already took effect; the tip only needs closing.
                break;
        }
    }
}
