package com.selviro.ai.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.core2.MultiTypeHandler;
import app.core2.ObjectHolder;
import core2.DeviceManager;

import java.util.HashMap;
import java.util.List;

/** Room implementation of FeatureAiDatabase, written by hand (no annotation processor runs). */
public final class FeatureAiDatabase_Impl extends FeatureAiDatabase {
    private static final String[] TABLES = {"simul_interp_info", "call_trans_info", "record_info"};
    private static final String[] CREATE = {
            "CREATE TABLE IF NOT EXISTS `simul_interp_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `src_language` TEXT, `tran_language` TEXT, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `data` TEXT)",
            "CREATE TABLE IF NOT EXISTS `call_trans_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `record_type` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `add_time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `tag` TEXT, `file_path` TEXT, `list_data` TEXT, `text_data` TEXT, `summary_data` TEXT, `mind_map_data` TEXT, `lang_our` TEXT, `lang_other` TEXT)",
            "CREATE TABLE IF NOT EXISTS `record_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `record_type` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `add_time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `tag` TEXT, `file_path` TEXT, `list_data` TEXT, `text_data` TEXT, `summary_data` TEXT, `mind_map_data` TEXT, `lang` TEXT)"};
    private static final String IDENTITY = "feature_ai_database_v1";

    private volatile ObjectHolder simulInterpInfoDao;
    private volatile DeviceManager callTransInfoDao;
    private volatile MultiTypeHandler recordInfoDao;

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
                List<? extends RoomDatabase.Callback> callbacks = FeatureAiDatabase_Impl.this.mCallbacks;
                if (callbacks != null) for (RoomDatabase.Callback c : callbacks) c.onCreate(db);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                FeatureAiDatabase_Impl.this.mDatabase = db;
                FeatureAiDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = FeatureAiDatabase_Impl.this.mCallbacks;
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
    public ObjectHolder simulInterpInfoDao() {
        if (simulInterpInfoDao == null) {
            synchronized (this) {
                if (simulInterpInfoDao == null) simulInterpInfoDao = new ObjectHolder((FeatureAiDatabase) this);
            }
        }
        return simulInterpInfoDao;
    }

    @Override
    public DeviceManager callTransInfoDao() {
        if (callTransInfoDao == null) {
            synchronized (this) {
                // Any type but 5 pairs the insert adapter with the delete adapter.
                if (callTransInfoDao == null) callTransInfoDao = new DeviceManager(this, 0);
            }
        }
        return callTransInfoDao;
    }

    @Override
    public MultiTypeHandler recordInfoDao() {
        if (recordInfoDao == null) {
            synchronized (this) {
                if (recordInfoDao == null) recordInfoDao = new MultiTypeHandler((FeatureAiDatabase) this);
            }
        }
        return recordInfoDao;
    }
}
