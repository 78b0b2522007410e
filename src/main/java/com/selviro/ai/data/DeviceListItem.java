package com.selviro.ai.data;

/** A row of the AI home device-select dialog. */
public class DeviceListItem {
    private String mac;
    private String deviceName;
    private boolean connected;

    public DeviceListItem(String mac, String deviceName, boolean connected) {
        this.mac = mac;
        this.deviceName = deviceName;
        this.connected = connected;
    }

    public String getMac() {
        return mac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public boolean isConnected() {
        return connected;
    }

    public DeviceListItem(DeviceInfo info) {
        this(info.getMac(), info.getDeviceName(), info.isConnected());
    }
}
