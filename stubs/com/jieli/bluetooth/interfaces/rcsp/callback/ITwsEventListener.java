// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): the events of a pair of earbuds.
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.device.DevBroadcastMsg;

public interface ITwsEventListener {
    void onDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg msg);

    void onTwsStatusChange(BluetoothDevice device, boolean isTwsConnected);
}
