/*
 * View model holding observable connection and preview state for Bluetooth devices, plus the
 * listener object whose device and RCSP callbacks are unregistered when it is cleared. Its static
 * check decides whether a MAC is connected by asking RCSPController for mode 1 devices and the
 * DeviceManager's stored connection records for every other mode.
 */
package app.viewmodel;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModel;

import app.device.DeviceManager;
import app.device.DeviceManager2;
import app.device.DeviceMessage;

import t2.ConnectionHost;
import v4.DeviceRecord;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.selviro.lib.util.BluetoothUtil;

public final class BluetoothViewModel extends ViewModel {
    public final ConnectionHost rcspListener = new ConnectionHost();
    public c0_2 connectedState;
    /** The connected earbud with its batteries (a PreviewDeviceInfo), for the home list's row. */
    public c0_2 previewState;

    public static boolean isDeviceConnected2(String mac) {
        DeviceManager2 manager = DeviceManager.instance;
        int mode = manager.getDeviceMode(mac);
        // For modes other than 1, a MAC with no record in the connections map counts as
        // disconnected.
        if (mode == 1) {
            return RCSPController.getInstance().isDeviceConnected(BluetoothUtil.getBluetoothDevice(mac));
        }
        DeviceRecord record = (DeviceRecord) manager.connections.get(mac);
        return record != null && record.connected;
    }

    @Override
    public final void onCleared() {
        // Both registrations are removed so that DeviceManager and RCSPController stop delivering
        // events to this listener after the view model is gone.
        DeviceManager.instance.removeListener((DeviceMessage) rcspListener.deviceListener);
        RCSPController.getInstance().removeBTRcspEventCallback((BTRcspEventCallback) rcspListener.rcspEventCallback);
    }
}
