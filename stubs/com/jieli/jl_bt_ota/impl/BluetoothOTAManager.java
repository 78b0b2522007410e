// Stand-in for the JieLi OTA SDK (earbud device SDK, not served by Maven Central): the firmware update manager. The update sends the firmware file to the stand-in earbuds (RcspEarbud), which keep all of its bytes: onStartOTA, onProgress from 0 to 100 as the bytes go over, then onStopOTA, all on the main thread; a missing or empty file, or no connected device, ends in onError.
package com.jieli.jl_bt_ota.impl;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.jieli.bluetooth.impl.rcsp.RcspEarbud;
import com.jieli.jl_bt_ota.interfaces.IActionCallback;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

public class BluetoothOTAManager {
    /** Error code of a failed read or write of the firmware file. */
    public static final int ERR_IO = 0x4003;
    /** Error code of an update with no device to send the firmware to. */
    public static final int ERR_DEVICE_NOT_CONNECTED = 0x4004;
    /** Bytes sent per step of the transfer. */
    private static final int PACKET = 512;
    private final Handler handler = new Handler(Looper.getMainLooper());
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

    /** Sends the firmware file to the connected earbuds, one packet per main-thread step. */
    public void startOTA(IUpgradeCallback callback) {
        byte[] image = null;
        String problem = null;
        File file = firmwarePath == null ? null : new File(firmwarePath);
        if (file == null || !file.isFile()) {
            problem = "firmware file not found: " + firmwarePath;
        } else {
            try {
                image = Files.readAllBytes(file.toPath());
                if (image.length == 0) problem = "firmware file is empty: " + firmwarePath;
            } catch (IOException e) {
                problem = "firmware file unreadable: " + e.getMessage();
            }
        }
        if (problem != null) {
            BaseError error = new BaseError(ERR_IO, problem);
            handler.post(() -> callback.onError(error));
            return;
        }
        BluetoothDevice device = getConnectedDevice();
        if (device == null) {
            BaseError error = new BaseError(ERR_DEVICE_NOT_CONNECTED, "startOTA: device not connected");
            handler.post(() -> callback.onError(error));
            return;
        }
        byte[] bytes = image;
        RcspEarbud earbud = RcspEarbud.get();
        handler.post(() -> {
            callback.onStartOTA();
            callback.onProgress(0, 0f);
            send(callback, earbud, bytes, new byte[bytes.length], 0);
        });
    }

    private void send(IUpgradeCallback callback, RcspEarbud earbud, byte[] image, byte[] received, int offset) {
        int end = Math.min(image.length, offset + PACKET);
        System.arraycopy(image, offset, received, offset, end - offset);
        callback.onProgress(0, end * 100f / image.length);
        if (end < image.length) {
            handler.post(() -> send(callback, earbud, image, received, end));
            return;
        }
        earbud.firmware = Arrays.copyOf(received, received.length);
        callback.onStopOTA();
    }
}
