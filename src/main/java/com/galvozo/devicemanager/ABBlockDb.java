package com.galvozo.devicemanager;

import androidx.room.RoomDatabase;

import com.galvozo.devicemanager.db.BlockRecordDao;

/** Room database of the device manager's block_record table. */
public abstract class ABBlockDb extends RoomDatabase {
    public abstract BlockRecordDao getBlockRecordDao();
}
