package com.garnelix.audio.database.dao;

import com.garnelix.audio.database.entity.DeviceInfoEntity;

import java.util.List;

/** Known devices, one row per classic MAC. */
public interface DeviceInfoDao {
    /** Adds the device, or replaces the row with the same MAC. */
    void addDevice(DeviceInfoEntity entity);

    /** Removes the row with the entity's MAC. */
    void removeDevice(DeviceInfoEntity entity);

    List<DeviceInfoEntity> getDeviceInfoList();
}
