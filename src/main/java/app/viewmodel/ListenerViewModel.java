/*
 * View model that owns a DeviceScanModel and tears down its scanning and its callback
 * registrations when the view model is cleared.
 */
package app.viewmodel;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModel;

import app.bluetooth.upgrade.DeviceScanModel;
import app.device.BluetoothManager;
import app.device.DeviceManager;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

public final class ListenerViewModel extends ViewModel {
    public final DeviceScanModel listener = new DeviceScanModel();
    public c0_2 deviceList;

    @Override
    public final void onCleared() {
        // The LE scan is stopped first. The listener is then removed from BluetoothManager's
        // static scanListeners, from DeviceManager and from RCSPController, so none of them keep
        // calling it afterwards.
        this.listener.bluetoothManager.stopLeScan();
        BluetoothManager.scanListeners.remove(this.listener);
        DeviceManager.instance.removeListener(this.listener.deviceCallback);
        RCSPController.getInstance().removeBTRcspEventCallback(this.listener.rcspEventCallback);
    }
}
