// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): an int event (22 device mode, 23 peripherals mode, 24 phone-call status).
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;
import com.jieli.bluetooth.tool.callback.CbBasicHelper;
import com.jieli.bluetooth.tool.callback.RcspEventListenerManager;

public final class IntCallbackEvent implements CbBasicHelper.ICallbackHandler<IRcspEventListener> {
    private final BluetoothDevice device;
    private final int value;
    private final int type;

    public IntCallbackEvent(BluetoothDevice device, int value, int type) {
        this.device = device;
        this.value = value;
        this.type = type;
    }

    @Override
    public void onCallback(IRcspEventListener listener) {
        switch (type) {
            case 22:
                RcspEventListenerManager.dispatchDeviceModeChange(device, value, listener);
                return;
            case 23:
                RcspEventListenerManager.dispatchPeripheralsModeChange(device, value, listener);
                return;
            default:
                RcspEventListenerManager.dispatchPhoneCallStatusChange(device, value, listener);
        }
    }
}
