/*
 * View model exposing battery and OTA information for the current device, through an updater
 * chosen once at construction from DeviceManager's current device mode.
 */
package app.viewmodel;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModel;

import app.bluetooth.upgrade.BtUpgradeModel;
import app.bluetooth.upgrade.BtUpgradeModelImpl;
import app.device.DeviceManager;

public final class DeviceStatusViewModel extends ViewModel {
    public final BtUpgradeModel updater;
    public c0_2 batteryInfo;
    public c0_2 otaInfo;

    public DeviceStatusViewModel() {
        // Mode 2 gets BtUpgradeModelImpl and every other mode gets the u_2 instance, so the mode
        // has to be set before this view model is built.
        if (DeviceManager.instance.getCurrentDeviceMode() == 2) {
            this.updater = new BtUpgradeModelImpl();
        } else {
            this.updater = new androidx.appcompat.widget.u_2(7);
        }
    }

    /**
     * The updater is released from onCleared(), when the view model is cleared.
     */
    @Override
    public final void onCleared() {
        this.updater.release();
    }
}
