package com.garnelix.audio.data;

/** A row of the earbud device lists. */
public class DeviceListItem {
    private String mac;
    private String deviceName;
    private boolean connected;
    private int productImageResId;
    /** The batteries of the connected earbud (the home page's preview), null when not shown. */
    private BatteryInfo battery;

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

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public int getProductImageResId() {
        return productImageResId;
    }

    public void setProductImageResId(int productImageResId) {
        this.productImageResId = productImageResId;
    }

    public BatteryInfo getBattery() {
        return battery;
    }

    public void setBattery(BatteryInfo battery) {
        this.battery = battery;
    }

    public DeviceListItem(DeviceInfo info) {
        this(info.getMac(), info.getDeviceName(), info.isConnected());
        this.productImageResId = info.getImageResId();
    }
}
