// Stand-in for the JieLi OTA SDK (earbud device SDK, not served by Maven Central): the firmware update manager. No earbud can be updated here: startOTA reports through its callback why the update can't run.
package com.jieli.jl_bt_ota.impl;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.jieli.jl_bt_ota.interfaces.IActionCallback;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;

import java.io.File;
import java.io.IOException;

public class BluetoothOTAManager {
    /** Error code of a failed read or write of the firmware file. */
    public static final int ERR_IO = 0x4003;
    /** Error code of an update with no device to send the firmware to. */
    public static final int ERR_DEVICE_NOT_CONNECTED = 0x4004;
    private BluetoothDevice connectedDevice;
    private String firmwarePath;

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

    /** The firmware file that startOTA sends. */
    public void setFirmwarePath(String path) {
        this.firmwarePath = path;
    }

    /** Starts the update; here it ends at once in onError: no firmware file, or no device (or no link) to send it to. */
    public void startOTA(IUpgradeCallback callback) {
        BluetoothDevice device = getConnectedDevice();
        BaseError error;
        if (firmwarePath == null || !new File(firmwarePath).isFile()) {
            error = new BaseError(ERR_IO, "firmware file not found: " + firmwarePath);
        } else if (device == null) {
            error = new BaseError(ERR_DEVICE_NOT_CONNECTED, "startOTA: device not connected");
        } else {
            error = new BaseError(ERR_DEVICE_NOT_CONNECTED, "startOTA: no OTA link to " + device.getAddress() + " in this build");
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(error));
    }
}
