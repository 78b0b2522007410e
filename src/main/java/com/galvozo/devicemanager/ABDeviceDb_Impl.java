/*
 * Implements a Room database whose only table is base_device. The open helper is built from an
 * OpenDelegate, two schema identity hashes and the factory in the configuration. Invalidation
 * tracking is limited to base_device, and clearAllTables deletes all of its rows. getBaseDeviceDao
 * lazily creates one DAO shared by all callers. The static accessors return the inherited callback
 * list and set the inherited database field for code outside this class.
 */
package com.galvozo.devicemanager;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.galvozo.devicemanager.db.BaseDeviceDao;
import com.galvozo.devicemanager.db.BaseDeviceDao_Impl;

import delegates.OpenDelegate;

import framework.ServerTypeProvider;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import sqlite.SqlDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ABDeviceDb_Impl extends ABDeviceDb {
    /**
     * Volatile, so once any thread publishes the DAO, all other threads see the finished object
     * without locking.
     */
    public volatile BaseDeviceDao_Impl _baseDeviceDao;

    // Accessors for the open delegate, which lives in another package.
    public static List getCallbacksForDrop(ABDeviceDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksForDropCount(ABDeviceDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksForDropItem(ABDeviceDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksForCreate(ABDeviceDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksForCreateCount(ABDeviceDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksForCreateItem(ABDeviceDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksForOpen(ABDeviceDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(ABDeviceDb_Impl impl, androidx.sqlite.db.SupportSQLiteDatabase mDatabase) {
        impl.mDatabase = mDatabase;
    }

    public static List getCallbacksForOpenCount(ABDeviceDb_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksForOpenItem(ABDeviceDb_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // When the database opens, Room compares these identity hashes with the ones stored in the
        // file; if they differ from the actual schema, the open fails.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenDelegate(this, 1, 2), "aceb51004628f9518e316da307c8bc22", "74b7307df40bbc080504be55ac21eeb5");
        Context _context = config.context;
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false, false);
        // Whatever helper implementation the configuration's factory builds is returned unchanged.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Without shadow tables or views, only writes to base_device reach the invalidation
        // observers.
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewTables = new HashMap(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "base_device");
    }

    @Override
    public void clearAllTables() {
        // Fails fast on the main thread, since deleting rows and vacuuming block until finished.
        super.assertNotMainThread();
        // This works only when the configured helper also implements ServerTypeProvider; otherwise
        // the cast throws.
        SqlDatabase _db = ((ServerTypeProvider) super.getOpenHelper()).getWritableDatabase();
        try {
            // The delete runs in a transaction, so it either commits fully or is rolled back.
            super.beginTransaction();
            _db.execSql("DELETE FROM `base_device`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block closes the transaction even when the delete fails, and then still
            // runs the checkpoint.
            super.endTransaction();
            // Checkpointing the write-ahead log first lets the following VACUUM shrink the main
            // database file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // If a caller already holds an outer transaction, VACUUM is skipped, because SQLite
            // rejects it inside one.
            if (!_db.inTransaction()) {
                _db.execSql("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
        // Lists, for this DAO interface, the type converter classes its implementation needs.
        _typeConvertersMap.put(BaseDeviceDao.class, BaseDeviceDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Neither auto-migrations nor their specs are declared, so both methods return empty
        // collections.
        List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public final BaseDeviceDao getBaseDeviceDao() {
        // Fast path: after the first creation, no lock is taken.
        if (_baseDeviceDao != null) {
            return _baseDeviceDao;
        } else {
            synchronized (this) {
                // Checked again inside the lock, so concurrent first callers end up sharing a
                // single instance.
                if (_baseDeviceDao == null) {
                    _baseDeviceDao = new BaseDeviceDao_Impl(this);
                }
                return _baseDeviceDao;
            }
        }
    }
}
