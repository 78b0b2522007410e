// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): the per-device information store.
package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.response.TargetInfoResponse;

import java.util.HashMap;
import java.util.Map;

public final class DeviceStatusManager {
    private static final DeviceStatusManager INSTANCE = new DeviceStatusManager();
    private final Map<String, TargetInfoResponse> deviceInfo = new HashMap<>();

    private DeviceStatusManager() {
    }

    public static DeviceStatusManager getInstance() {
        return INSTANCE;
    }

    /** Information read from the device; null for a device never connected. */
    public TargetInfoResponse getDeviceInfo(BluetoothDevice device) {
        return device == null ? null : deviceInfo.get(device.getAddress());
    }

    /** Keeps what a device reported about itself when its link came up. */
    public void updateDeviceInfo(BluetoothDevice device, TargetInfoResponse info) {
        if (device != null) deviceInfo.put(device.getAddress(), info);
    }

    public void removeDeviceStatus(BluetoothDevice device) {
        if (device != null) deviceInfo.remove(device.getAddress());
    }
}
