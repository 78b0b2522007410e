/*
 * Routes each incoming device value into one live field of a DeviceViewModel. The field is picked
 * by the kind number fixed at construction: 0 to 6 map to connection, mode, volume, battery info,
 * ANC mode, battery level and status, and any other number is treated as device info.
 */
package app.viewmodel;

import com.garnelix.audio.data.BatteryInfo;
import com.garnelix.audio.data.DeviceInfo;

import app.bluetooth.upgrade.ValueCallback;
import app.model.AncMode;
import app.settings.SwitchState;

public final class DeviceInfoObserver implements ValueCallback {
    public final int kind;
    public final DeviceViewModel viewModel;

    public DeviceInfoObserver(DeviceViewModel deviceViewModel, int i) {
        this.kind = i;
        this.viewModel = deviceViewModel;
    }

    @Override
    public final void onValue(Object obj) {
        // Each case casts the value to the type its field holds, so a value of the wrong type for
        // the kind throws ClassCastException before anything is set.
        switch (this.kind) {
            case 0:
                this.viewModel.connected.setOrPostValue((Boolean) obj);
                break;
            case 1:
                this.viewModel.modeInfo.setOrPostValue((SwitchState) obj);
                break;
            case 2:
                this.viewModel.volume.setOrPostValue((Integer) obj);
                break;
            case 3:
                this.viewModel.batteryInfo.setOrPostValue((BatteryInfo) obj);
                break;
            case 4:
                this.viewModel.settingsInfo.setOrPostValue((AncMode) obj);
                break;
            case 5:
                this.viewModel.batteryLevel.setOrPostValue((Integer) obj);
                break;
            case 6:
                this.viewModel.statusInfo.setOrPostValue((SwitchState) obj);
                break;
            default:
                this.viewModel.deviceInfo.setOrPostValue((DeviceInfo) obj);
                break;
        }
    }
}
