package com.galvozo.devicemanager.db;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/** Room implementation of BlockRecordDao, written by hand. */
public final class BlockRecordDao_Impl implements BlockRecordDao {
    private final RoomDatabase database;

    public BlockRecordDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    /** The table stores plain columns, so no type converters are needed. */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
