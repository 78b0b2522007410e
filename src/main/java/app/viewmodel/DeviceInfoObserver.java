package app.viewmodel;

import com.garnelix.audio.data.BatteryInfo;
import com.garnelix.audio.data.DeviceInfo;

import app.bluetooth.upgrade.ValueCallback;
import app.model.AncMode;
import app.settings.SwitchState;

/**
 * One observer per holder of DeviceViewModel; kind picks the holder. The value must have that
 * holder's type or the cast throws ClassCastException.
 */
public final class DeviceInfoObserver implements ValueCallback {
    public final int kind;
    public final DeviceViewModel viewModel;

    public DeviceInfoObserver(DeviceViewModel deviceViewModel, int i) {
        this.kind = i;
        this.viewModel = deviceViewModel;
    }

    @Override
    public final void onValue(Object obj) {
        switch (this.kind) {
            case 0:
                this.viewModel.connected.i((Boolean) obj);
                break;
            case 1:
                this.viewModel.modeInfo.i((SwitchState) obj);
                break;
            case 2:
                this.viewModel.volume.i((Integer) obj);
                break;
            case 3:
                this.viewModel.batteryInfo.i((BatteryInfo) obj);
                break;
            case 4:
                this.viewModel.settingsInfo.i((AncMode) obj);
                break;
            case 5:
                this.viewModel.batteryLevel.i((Integer) obj);
                break;
            case 6:
                this.viewModel.statusInfo.i((SwitchState) obj);
                break;
            // Any kind other than 0 to 6, negative ones included, writes to deviceInfo.
            default:
                this.viewModel.deviceInfo.i((DeviceInfo) obj);
                break;
        }
    }
}
