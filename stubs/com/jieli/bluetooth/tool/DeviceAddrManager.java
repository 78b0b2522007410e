// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): the history of connected device addresses.
package com.jieli.bluetooth.tool;

import java.util.LinkedHashSet;
import java.util.Set;

public final class DeviceAddrManager {
    private static final DeviceAddrManager INSTANCE = new DeviceAddrManager();
    private final Set<String> history = new LinkedHashSet<>();

    private DeviceAddrManager() {
    }

    public static DeviceAddrManager getInstance() {
        return INSTANCE;
    }

    public synchronized void removeHistoryBluetoothDevice(String address) {
        history.remove(address);
    }
}
