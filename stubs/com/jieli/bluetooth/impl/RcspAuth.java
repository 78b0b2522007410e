// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): the device authentication of the RCSP link.
package com.jieli.bluetooth.impl;

import android.bluetooth.BluetoothDevice;

public class RcspAuth {
    /** Sends authentication data to a device. */
    public interface IRcspAuthOp {
        boolean sendAuthDataToDevice(BluetoothDevice device, byte[] data);
    }
}
