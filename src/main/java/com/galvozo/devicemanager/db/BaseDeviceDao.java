package com.galvozo.devicemanager.db;

/** DAO of the base_device table; the app reads nothing from it directly. */
public interface BaseDeviceDao {
}
