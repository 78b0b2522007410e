/*
 * Connects a screen to one device controller, picked at construction from the device type reported
 * by DeviceManager. Each observable is created on first request. Asking for connection status
 * registers connectionObserver with DeviceManager, and asking for the device list attaches a view
 * handler and triggers a device-info refresh. onCleared undoes both, releasing the controller and
 * removing the observer.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.bluetooth.upgrade.DeviceController;
import app.bluetooth.upgrade.EventMessage;
import app.bluetooth.upgrade.EqModelImpl;
import app.device.DeviceManager;

import eq.DeviceCommand;

public final class DeviceStatusViewModel2 extends ViewModel {
    public final DeviceController deviceManager;
    public final EventMessage connectionObserver;
    public androidx.lifecycle.c0_2 connectionStatus;
    public androidx.lifecycle.c0_2 deviceList;

    public DeviceStatusViewModel2() {
        this.connectionObserver = new EventMessage(6, this);
        // Type 2 gets EqModelImpl; every other value, including unexpected ones, gets l_2(2).
        if (DeviceManager.instance.getDeviceType() == 2) {
            this.deviceManager = new EqModelImpl();
        } else {
            this.deviceManager = new android.support.v4.media.l_2(2);
        }
    }

    @Override
    public final void onCleared() {
        this.deviceManager.release();
        DeviceManager.instance.removeListener(this.connectionObserver);
    }

    public final androidx.lifecycle.c0_2 getConnectionStatus() {
        if (connectionStatus == null) {
            connectionStatus = new androidx.lifecycle.c0_2();
            DeviceManager.instance.addListener(this.connectionObserver);
        }
        return connectionStatus;
    }

    public final androidx.lifecycle.c0_2 getDeviceList() {
        if (deviceList == null) {
            deviceList = new androidx.lifecycle.c0_2();
            // The view handler is set before refreshDeviceInfo so the refreshed data has a
            // receiver; this pair runs only once per view model.
            deviceManager.setView(new ViewEventHandler(1, this));
            deviceManager.refreshDeviceInfo();
        }
        return deviceList;
    }

    public final void sendCommand(DeviceCommand command) {
        deviceManager.onEqChanged(command);
    }
}
