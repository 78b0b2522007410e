// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): one block of data received from a device.
package com.jieli.bluetooth.bean.data;

import android.bluetooth.BluetoothDevice;

public class ReceivedDataInfo {
    public final BluetoothDevice device;
    public final byte[] data;

    public ReceivedDataInfo(BluetoothDevice device, byte[] data) {
        this.device = device;
        this.data = data;
    }
}
