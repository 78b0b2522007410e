package app.core;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;
import com.jieli.bluetooth.tool.callback.CbBasicHelper;
import com.jieli.bluetooth.tool.callback.RcspEventListenerManager;

/**
 * The sound card status event, delivered to each registered RCSP listener.
 */
public final class SoundCardStatusCallbackEvent implements CbBasicHelper.ICallbackHandler {
    public final BluetoothDevice device;
    public final long status;
    public final byte[] data;

    public SoundCardStatusCallbackEvent(BluetoothDevice device, long status, byte[] data) {
        this.device = device;
        this.status = status;
        this.data = data;
    }

    @Override
    public void onCallback(Object listener) {
        RcspEventListenerManager.dispatchSoundCardStatusChange(device, status, data, (IRcspEventListener) listener);
    }
}
