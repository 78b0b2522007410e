/*
 * Pushes each new device list emitted to this observer into the scan screen's device adapter.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.garnelix.audio.ui.DeviceScanActivity;

import java.util.List;

/**
 * 设备列表监听器
 */
public final class DeviceListObserver implements Observer<Object> {
    public final DeviceScanActivity activity;

    public DeviceListObserver(DeviceScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object data) {
        // The value is cast to a raw List, so anything else posted to the observed data throws
        // ClassCastException here.
        List list = (List) data;
        activity.deviceAdapter.setItems(list);
    }
}
