// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): an alarm event (0 notify, 1 stop).
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.device.alarm.AlarmBean;
import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;

public final class AlarmCallbackEvent implements CbBasicHelper.ICallbackHandler<IRcspEventListener> {
    private final BluetoothDevice device;
    private final AlarmBean alarm;
    private final int type;

    public AlarmCallbackEvent(BluetoothDevice device, AlarmBean alarm, int type) {
        this.device = device;
        this.alarm = alarm;
        this.type = type;
    }

    @Override
    public void onCallback(IRcspEventListener listener) {
        if (type == 0) RcspEventListenerManager.dispatchAlarmNotify(device, alarm, listener);
        else RcspEventListenerManager.dispatchAlarmStop(device, alarm, listener);
    }
}
