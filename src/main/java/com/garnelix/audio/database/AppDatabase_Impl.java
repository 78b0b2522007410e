package com.garnelix.audio.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garnelix.audio.database.dao.DeviceInfoDao;
import com.garnelix.audio.database.dao.DeviceInfoDao_Impl;
import com.garnelix.audio.database.dao.EqInfoDao;
import com.garnelix.audio.database.dao.EqInfoDao_Impl;

import java.util.HashMap;
import java.util.List;

/** Room implementation of AppDatabase, written by hand (no annotation processor runs). */
public final class AppDatabase_Impl extends AppDatabase {
    private static final String[] TABLES = {"device_info", "eq_info"};
    private static final String[] CREATE = {
            "CREATE TABLE IF NOT EXISTS `device_info` (`mac` TEXT NOT NULL, `ble_mac` TEXT, `device_name` TEXT, `product_id` INTEGER NOT NULL, `brand_id` INTEGER NOT NULL, `license` TEXT, `last_record_time` INTEGER NOT NULL, `location` TEXT, `longitude` TEXT, `latitude` TEXT, PRIMARY KEY(`mac`))",
            "CREATE TABLE IF NOT EXISTS `eq_info` (`device_tag` TEXT NOT NULL, `custom_index` INTEGER NOT NULL, `name` TEXT, `freq` TEXT, `gain` TEXT, PRIMARY KEY(`device_tag`, `custom_index`))"};
    private static final String IDENTITY = "app_database_v1";

    private volatile DeviceInfoDao deviceInfoDao;
    private volatile EqInfoDao eqInfoDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                for (String sql : CREATE) db.execSQL(sql);
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES) db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) for (RoomDatabase.Callback c : callbacks) c.onCreate(db);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) for (RoomDatabase.Callback c : callbacks) c.onOpen(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY, IDENTITY);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            for (String table : TABLES) db.execSQL("DELETE FROM `" + table + "`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) db.execSQL("VACUUM");
        }
    }

    @Override
    public DeviceInfoDao deviceInfoDao() {
        if (deviceInfoDao == null) {
            synchronized (this) {
                if (deviceInfoDao == null) deviceInfoDao = new DeviceInfoDao_Impl(this);
            }
        }
        return deviceInfoDao;
    }

    @Override
    public EqInfoDao eqInfoDao() {
        if (eqInfoDao == null) {
            synchronized (this) {
                if (eqInfoDao == null) eqInfoDao = new EqInfoDao_Impl(this);
            }
        }
        return eqInfoDao;
    }
}
