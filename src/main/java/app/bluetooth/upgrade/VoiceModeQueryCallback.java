/*
 * Handles replies to two RCSP queries from DeviceModelImpl2, chosen by the mode passed in. Mode 0
 * serves the all-voice-modes request and is only logged. Any other value serves the
 * device-settings request, whose work-mode value is matched to a WorkMode and reported to the
 * model's workModeListener as a switch state.
 */
package app.bluetooth.upgrade;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.selviro.lib.util.LogUtil;

import java.util.Arrays;

import app.settings.SwitchState;
import setting.WorkMode;

public final class VoiceModeQueryCallback implements OnRcspActionCallback {
    public final int mode;
    public final DeviceModelImpl2 deviceModel;

    public VoiceModeQueryCallback(DeviceModelImpl2 deviceModel, int mode) {
        this.mode = mode;
        this.deviceModel = deviceModel;
    }

    @Override
    public void onError(BluetoothDevice bluetoothDevice, BaseError baseError) {
        // Errors are logged only in mode 0. Every other mode ignores them.
        switch (mode) {
            case 0 -> LogUtil.error("DeviceModelJLImpl", "getAllVoiceModes onError " + baseError);
            default -> {}
        }
    }

    @Override
    public void onSuccess(BluetoothDevice device, Object message) {
        switch (mode) {
            case 0 -> LogUtil.info("DeviceModelJLImpl", "getAllVoiceModes onSuccess");
            default -> {
                // The reply must be an ADVInfoResponse. requestDeviceInfo uses mode 1 with a
                // device-settings query.
                ADVInfoResponse deviceSettings = (ADVInfoResponse) message;
                int workModel = deviceSettings.getWorkModel();
                LogUtil.info("DeviceModelJLImpl", "getWorkMode = " + workModel);
                // A value matching no WorkMode falls back to NORMAL. A value matching GAME gives
                // ON, and anything else gives OFF.
                WorkMode currentMode = Arrays.stream(WorkMode.values()).filter(mode -> mode.value == workModel).findFirst().orElse(WorkMode.NORMAL);
                SwitchState state = currentMode == WorkMode.GAME ? SwitchState.ON : SwitchState.OFF;

                if (deviceModel.workModeListener != null) {
                    deviceModel.workModeListener.onValue(state);
                }
            }
        }
    }
}
