package com.garnelix.audio.data;

import product.DeviceStatus;

/** A nearby device offered in the connect pop-up. */
public class DevicePopInfo {
    private DeviceStatus product;
    private DeviceInfo deviceInfo;
    private boolean showPop;

    public DevicePopInfo(DeviceStatus product, DeviceInfo deviceInfo, boolean showPop) {
        this.product = product;
        this.deviceInfo = deviceInfo;
        this.showPop = showPop;
    }

    public DeviceStatus getProduct() {
        return product;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }
}
