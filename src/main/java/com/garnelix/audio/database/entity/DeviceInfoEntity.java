package com.garnelix.audio.database.entity;

import com.garnelix.audio.data.DeviceInfo;

/** A stored device (table device_info, keyed by its classic MAC). */
public class DeviceInfoEntity {
    private String mac;
    private String bleMac;
    private String deviceName;
    private int productId;
    private int brandId;
    private String license;
    private long lastRecordTime;
    private String location;
    private String longitude;
    private String latitude;

    public DeviceInfoEntity() {
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getBleMac() {
        return bleMac;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public long getLastRecordTime() {
        return lastRecordTime;
    }

    public void setLastRecordTime(long lastRecordTime) {
        this.lastRecordTime = lastRecordTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public DeviceInfoEntity(DeviceInfo info) {
        this.mac = info.getMac();
        this.bleMac = info.getBleMac();
        this.deviceName = info.getDeviceName();
        this.productId = info.getProductId();
        this.brandId = info.getBrandId();
        this.license = info.getLicense();
        this.lastRecordTime = info.getLastRecordTime();
        this.location = info.getLocation();
        this.longitude = info.getLongitude();
        this.latitude = info.getLatitude();
    }
}
