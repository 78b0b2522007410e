// Stand-in for the JieLi OTA SDK (earbud device SDK, not served by Maven Central): the device authentication of the OTA link.
package com.jieli.jl_bt_ota.impl;

import android.bluetooth.BluetoothDevice;

public class RcspAuth {
    /** Told how a device's authentication ended. */
    public interface OnRcspAuthListener {
        void onAuthSuccess(BluetoothDevice device);

        void onAuthFailed(BluetoothDevice device, int code, String message);
    }

    private final OnRcspAuthListener listener;

    public RcspAuth(OnRcspAuthListener listener) {
        this.listener = listener;
    }

    /** A device passed the authentication handshake. */
    public static void a(RcspAuth auth, BluetoothDevice device) {
        if (auth.listener != null) auth.listener.onAuthSuccess(device);
    }

    /** A device failed the authentication handshake. */
    public static void d(RcspAuth auth, BluetoothDevice device, int code, String message) {
        if (auth.listener != null) auth.listener.onAuthFailed(device, code, message);
    }
}
