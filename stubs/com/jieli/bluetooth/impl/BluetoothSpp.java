// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): the SPP (serial) links to devices.
package com.jieli.bluetooth.impl;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BluetoothSpp {
    private final Map<String, BluetoothSocket> sockets = new HashMap<>();

    /** Records the outcome of a connection attempt: an open socket is kept, a failure drops the device. */
    public synchronized void a(BluetoothDevice device, UUID uuid, int status, BluetoothSocket socket) {
        if (socket != null && socket.isConnected()) sockets.put(device.getAddress(), socket);
        else sockets.remove(device.getAddress());
    }
}
