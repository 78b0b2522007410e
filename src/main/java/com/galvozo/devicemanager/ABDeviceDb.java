package com.galvozo.devicemanager;

import androidx.room.RoomDatabase;

import com.galvozo.devicemanager.db.BaseDeviceDao;

/** Room database of the device manager's base_device table. */
public abstract class ABDeviceDb extends RoomDatabase {
    public abstract BaseDeviceDao getBaseDeviceDao();
}
