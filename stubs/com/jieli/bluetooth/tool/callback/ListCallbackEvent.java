// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): a list event (0 voice modes, 1 alarm bells, 2 FM channels).
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;

import java.util.List;

public final class ListCallbackEvent implements CbBasicHelper.ICallbackHandler<IRcspEventListener> {
    private final BluetoothDevice device;
    private final int type;
    private final List list;

    public ListCallbackEvent(BluetoothDevice device, int type, List list) {
        this.device = device;
        this.type = type;
        this.list = list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCallback(IRcspEventListener listener) {
        switch (type) {
            case 0:
                RcspEventListenerManager.dispatchVoiceModeList(device, list, listener);
                return;
            case 1:
                RcspEventListenerManager.dispatchAlarmDefaultBellListChange(device, list, listener);
                return;
            default:
                RcspEventListenerManager.dispatchFmChannelsChange(device, list, listener);
        }
    }
}
