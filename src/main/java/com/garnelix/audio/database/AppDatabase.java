package com.garnelix.audio.database;

import androidx.room.RoomDatabase;

import com.garnelix.audio.database.dao.DeviceInfoDao;
import com.garnelix.audio.database.dao.EqInfoDao;

/** The earbud app's store: known devices and their custom EQ settings. */
public abstract class AppDatabase extends RoomDatabase {
    public abstract DeviceInfoDao deviceInfoDao();

    public abstract EqInfoDao eqInfoDao();
}
