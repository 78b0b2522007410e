// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): the treble and bass event.
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;
import com.jieli.bluetooth.tool.callback.CbBasicHelper;
import com.jieli.bluetooth.tool.callback.RcspEventListenerManager;

public final class HighAndBassCallbackEvent implements CbBasicHelper.ICallbackHandler<IRcspEventListener> {
    private final BluetoothDevice device;
    private final int high;
    private final int base;
    /** Kind of event; 2 is treble and bass, the only kind sent. */
    private final int type;

    public HighAndBassCallbackEvent(BluetoothDevice device, int high, int base, int type) {
        this.device = device;
        this.high = high;
        this.base = base;
        this.type = type;
    }

    @Override
    public void onCallback(IRcspEventListener listener) {
        RcspEventListenerManager.dispatchHighAndBassChange(device, high, base, listener);
    }
}
