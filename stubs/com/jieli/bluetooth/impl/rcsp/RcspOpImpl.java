// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): the RCSP operations on a device. No device is linked here.
package com.jieli.bluetooth.impl.rcsp;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

public class RcspOpImpl {
    /** Sends raw bytes to a device; false, as no link to any device exists here. */
    public boolean sendDataToDevice(BluetoothDevice device, byte[] data) {
        Log.w("RcspOpImpl", "no RCSP link to " + device + ": " + (data == null ? 0 : data.length) + " bytes not sent");
        return false;
    }
}
