// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): the RCSP data link. No device is linked here, so data to send is dropped and none arrives.
package com.jieli.bluetooth.tool.handler;

import android.os.Message;
import android.util.Log;

import com.jieli.bluetooth.bean.data.ReceivedDataInfo;
import com.jieli.bluetooth.bean.data.SendDataInfo;

public class RcspDataHandler {
    private static final String TAG = "RcspDataHandler";

    /** Sends one block to its device. */
    public void b(SendDataInfo info) {
        Log.w(TAG, "no RCSP link: " + (info.data == null ? 0 : info.data.length) + " bytes to " + info.device + " dropped");
    }

    /** Takes one block received from a device. */
    public void a(ReceivedDataInfo info) {
        Log.d(TAG, "received " + (info.data == null ? 0 : info.data.length) + " bytes from " + info.device);
    }

    /** Handles a message of the data thread's handler; every message is consumed. */
    public static boolean a(Message message) {
        Log.d(TAG, "message " + message.what);
        return true;
    }
}
