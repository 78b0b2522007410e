// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): the Bluetooth and RCSP event callback.
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.CommandBase;

/** Device events plus the connection state and the commands a device sends. */
public abstract class BTRcspEventCallback extends OnRcspEventListener {
    /** Connection states: 0 disconnected, 1 connected, 2 failed, 3 connecting, 4 connected (already). */
    public void onConnection(BluetoothDevice device, int status) {
    }

    public void onDeviceCommand(BluetoothDevice device, CommandBase command) {
    }
}
