// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): an equaliser event (0 sound card EQ, 1 EQ).
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;

public final class EqCallbackEvent implements CbBasicHelper.ICallbackHandler<IRcspEventListener> {
    private final BluetoothDevice device;
    private final EqInfo eqInfo;
    private final int type;

    public EqCallbackEvent(BluetoothDevice device, EqInfo eqInfo, int type) {
        this.device = device;
        this.eqInfo = eqInfo;
        this.type = type;
    }

    @Override
    public void onCallback(IRcspEventListener listener) {
        if (type == 0) RcspEventListenerManager.dispatchSoundCardEqChange(device, eqInfo, listener);
        else RcspEventListenerManager.dispatchEqChange(device, eqInfo, listener);
    }
}
