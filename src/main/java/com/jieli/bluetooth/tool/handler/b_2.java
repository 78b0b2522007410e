/*
 * Message callback that forwards every Message to RcspDataHandler.a and returns its boolean
 * unchanged.
 */
package com.jieli.bluetooth.tool.handler;

import android.os.Handler;
import android.os.Message;

public final class b_2 implements Handler.Callback  {
    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message it) {
        return RcspDataHandler.a(it);
    }
}
