// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): the SPP connection attempt.
package com.jieli.bluetooth.tool.spp;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.util.UUID;

public class ConnectionSppThread {
    /** The result of an SPP connection attempt. */
    public interface OnSppConnectionListener {
        void onConnection(BluetoothDevice device, UUID uuid, int status, BluetoothSocket socket);
    }
}
