/*
 * Holds the device's live fields that DeviceInfoObserver fills, and owns a DeviceModel picked by
 * device type, which it releases when the view model is cleared.
 */
package app.viewmodel;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModel;

import app.bluetooth.upgrade.DeviceModel;
import app.bluetooth.upgrade.DeviceModelImpl;
import app.bluetooth.upgrade.DeviceModelImpl2;
import app.device.DeviceManager;

public final class DeviceViewModel extends ViewModel {
    public c0_2 connected;
    public c0_2 batteryInfo;
    public final DeviceModel repository;
    public c0_2 settingsInfo;
    public c0_2 statusInfo;
    public c0_2 modeInfo;
    public c0_2 volume;
    public c0_2 deviceInfo;
    public c0_2 batteryLevel;

    public DeviceViewModel() {
        // Device type 2 gets DeviceModelImpl; every other type gets DeviceModelImpl2.
        this.repository = DeviceManager.INSTANCE.getDeviceType() == 2 ? new DeviceModelImpl() : new DeviceModelImpl2();
    }

    @Override
    public final void onCleared() {
        this.repository.release();
    }
}
