// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): the expanded-function event.
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;
import com.jieli.bluetooth.tool.callback.CbBasicHelper;
import com.jieli.bluetooth.tool.callback.RcspEventListenerManager;

public final class ExpandFunctionCallbackEvent implements CbBasicHelper.ICallbackHandler<IRcspEventListener> {
    private final BluetoothDevice device;
    private final int cmd;
    private final byte[] data;
    /** Kind of event; 2 is the expanded function, the only kind sent. */
    private final int type;

    public ExpandFunctionCallbackEvent(BluetoothDevice device, int cmd, byte[] data, int type) {
        this.device = device;
        this.cmd = cmd;
        this.data = data;
        this.type = type;
    }

    @Override
    public void onCallback(IRcspEventListener listener) {
        RcspEventListenerManager.dispatchExpandFunction(device, cmd, data, listener);
    }
}
