package app.device;

import android.bluetooth.BluetoothDevice;

/**
 * Base of the device manager that receives Bluetooth scan and connection events.
 */
public abstract class AppHolder extends DeviceManager {

    public abstract void onDeviceFound(BluetoothDevice device, int state);

    public abstract void onScanError(int state);

    public abstract void onDeviceStateChanged(BluetoothDevice device, int state);
}
