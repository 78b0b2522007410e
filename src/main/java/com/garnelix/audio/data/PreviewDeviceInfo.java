package com.garnelix.audio.data;

/** The device shown on the home page with its batteries. */
public class PreviewDeviceInfo {
    private DeviceListItem deviceListItem;
    private BatteryInfo batteryInfo;

    public PreviewDeviceInfo(DeviceListItem deviceListItem, BatteryInfo batteryInfo) {
        this.deviceListItem = deviceListItem;
        this.batteryInfo = batteryInfo;
    }

    public DeviceListItem getDeviceListItem() {
        return deviceListItem;
    }

    public BatteryInfo getBatteryInfo() {
        return batteryInfo;
    }
}
