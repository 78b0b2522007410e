// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): hands earbud-pair events to one listener.
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.interfaces.rcsp.callback.ITwsEventListener;

public final class TwsEventListenerHelper {
    private TwsEventListenerHelper() {
    }

    public static void dispatchDevBroadcastMsg(BluetoothDevice device, DevBroadcastMsg msg, ITwsEventListener listener) {
        listener.onDeviceBroadcast(device, msg);
    }

    public static void dispatchBooleanEvent(BluetoothDevice device, boolean value, ITwsEventListener listener) {
        listener.onTwsStatusChange(device, value);
    }
}
