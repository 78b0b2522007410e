/*
 * Keeps a status live field and a settings repository picked by device type, and releases the
 * repository when the view model is cleared.
 */
package app.viewmodel;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModel;

import app.work.FrameBinding;
import app.bluetooth.upgrade.DeviceSettingsModel;
import app.bluetooth.upgrade.DeviceSettingsModelImpl;
import app.device.DeviceManager;

public final class StatusViewModel extends ViewModel {
    public c0_2 status;
    public final DeviceSettingsModel repository;

    public StatusViewModel() {
        // Type 2 gets a FrameBinding built with 17; every other type gets DeviceSettingsModelImpl.
        this.repository = DeviceManager.INSTANCE.getDeviceType() == 2 ? new FrameBinding(17) : new DeviceSettingsModelImpl();
    }

    @Override
    public final void onCleared() {
        this.repository.release();
    }
}
