package com.garnelix.audio.data;

import com.garnelix.audio.database.entity.DeviceInfoEntity;

/** An earbud the app knows: addresses, product identity, names, images, state and last location. */
public class DeviceInfo {
    private String mac;
    private String bleMac;
    private String deviceName;
    private int productId;
    private int brandId;
    private String license;
    private String productName;
    private int imageResId;
    private int iconResId;
    private boolean connected;
    private long lastRecordTime;
    private String location;
    private String longitude;
    private String latitude;

    public DeviceInfo() {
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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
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

    /** Rebuilds a stored device; names, images and state are filled in by the caller. */
    public DeviceInfo(DeviceInfoEntity entity) {
        this.mac = entity.getMac();
        this.bleMac = entity.getBleMac();
        this.deviceName = entity.getDeviceName();
        this.productId = entity.getProductId();
        this.brandId = entity.getBrandId();
        this.license = entity.getLicense();
        this.lastRecordTime = entity.getLastRecordTime();
        this.location = entity.getLocation();
        this.longitude = entity.getLongitude();
        this.latitude = entity.getLatitude();
    }

    @Override
    public String toString() {
        return "DeviceInfo{mac='" + mac + "', bleMac='" + bleMac + "', deviceName='" + deviceName + "', productId=" + productId
                + ", brandId=" + brandId + ", connected=" + connected + "}";
    }
}
