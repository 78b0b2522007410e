// Stand-in for the JieLi OTA SDK (earbud device SDK, not served by Maven Central): the firmware update manager.
package com.jieli.jl_bt_ota.impl;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_bt_ota.interfaces.IActionCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;

import java.io.IOException;

public class BluetoothOTAManager {
    /** Error code of a failed read or write of the firmware file. */
    public static final int ERR_IO = 0x4003;
    private BluetoothDevice connectedDevice;

    /** Reports an I/O failure to the action's callback. */
    public static void o(IActionCallback callback, IOException e) {
        callback.onError(new BaseError(ERR_IO, String.valueOf(e.getMessage())));
    }

    /** Records the device whose link came up. */
    public static void s(BluetoothOTAManager manager, BluetoothDevice device) {
        manager.connectedDevice = device;
    }

    public BluetoothDevice getConnectedDevice() {
        return connectedDevice;
    }
}
