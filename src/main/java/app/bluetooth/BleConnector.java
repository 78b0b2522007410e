package app.bluetooth;

import android.bluetooth.BluetoothDevice;

import app.device.DeviceManager;

/**
 * Connects the type-2 (BLE connector) earbuds; the device manager opens and tracks the link.
 */
public final class BleConnector {
    public static final BleConnector INSTANCE = new BleConnector();

    private BleConnector() {
    }

    public void connect(BluetoothDevice device) {
        if (device != null) {
            DeviceManager.instance.connectSpp(device);
        }
    }
}
