// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): one block of data to send to a device.
package com.jieli.bluetooth.bean.data;

import android.bluetooth.BluetoothDevice;

public class SendDataInfo {
    public final BluetoothDevice device;
    public final byte[] data;

    public SendDataInfo(BluetoothDevice device, byte[] data) {
        this.device = device;
        this.data = data;
    }
}
