/*
 * Implements a Room database over the single table block_record. createOpenHelper wires an
 * OpenDelegate and two schema identity hashes into the helper produced by the configured factory.
 * createInvalidationTracker limits change tracking to that one table, and clearAllTables empties
 * it. getBlockRecordDao lazily builds one shared DAO. The static accessors give outside code the
 * inherited callback list and let it set the inherited database field.
 */
package com.galvozo.devicemanager;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.galvozo.devicemanager.db.BlockRecordDao;
import com.galvozo.devicemanager.db.BlockRecordDao_Impl;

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

public final class ABBlockDb_Impl extends ABBlockDb {
   /**
    * Volatile so the double-checked locking in getBlockRecordDao never hands another thread a
    * partly built DAO.
    */
   public volatile BlockRecordDao_Impl _blockRecordDao;

   // Accessors for the open delegate, which lives in another package.
   public static List getCallbacksForDrop(ABBlockDb_Impl impl) {
      return impl.mCallbacks;
   }

   public static List getCallbacksForDropCount(ABBlockDb_Impl impl) {
      return impl.mCallbacks;
   }

   public static List getCallbacksForDropItem(ABBlockDb_Impl impl) {
      return impl.mCallbacks;
   }

   public static List getCallbacksForCreate(ABBlockDb_Impl impl) {
      return impl.mCallbacks;
   }

   public static List getCallbacksForCreateCount(ABBlockDb_Impl impl) {
      return impl.mCallbacks;
   }

   public static List getCallbacksForCreateItem(ABBlockDb_Impl impl) {
      return impl.mCallbacks;
   }

   public static List getCallbacksForOpen(ABBlockDb_Impl impl) {
      return impl.mCallbacks;
   }

   public static void setDatabase(ABBlockDb_Impl impl, androidx.sqlite.db.SupportSQLiteDatabase mDatabase) {
      impl.mDatabase = mDatabase;
   }

   public static List getCallbacksForOpenCount(ABBlockDb_Impl impl) {
      return impl.mCallbacks;
   }

   public static List getCallbacksForOpenItem(ABBlockDb_Impl impl) {
      return impl.mCallbacks;
   }

   @Override
   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // Room checks the two hash strings against the identity stored in the database file when it
      // opens; changing them without changing the schema makes opening fail.
      RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenDelegate(this, 1, 1), "957358835a3d7330cca6470b33503d14", "2340104d4e419b1576c385c64dfa3721");
      Context _context = config.context;
      SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false, false);
      // The helper type comes from the configuration's factory, not from this class.
      return config.sqliteOpenHelperFactory.create(_sqliteConfig);
   }

   @Override
   public InvalidationTracker createInvalidationTracker() {
      // Both maps are empty: there are no shadow tables and no views, so block_record is the only
      // table whose writes notify observers.
      HashMap<String, String> _shadowTablesMap = new HashMap(0);
      HashMap<String, Set<String>> _viewTables = new HashMap(0);
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "block_record");
   }

   @Override
   public void clearAllTables() {
      // Throws if called on the main thread, because the delete, checkpoint and VACUUM below can
      // block for a long time.
      super.assertNotMainThread();
      // The cast requires that the factory's helper implements ServerTypeProvider; any other
      // helper fails here with a ClassCastException.
      SqlDatabase _db = ((ServerTypeProvider)super.getOpenHelper()).getWritableDatabase();

      try {
         super.beginTransaction();
         _db.execSql("DELETE FROM `block_record`");
         super.setTransactionSuccessful();
      } finally {
         // Runs even when the delete throws, so the transaction is always closed before the
         // cleanup steps.
         super.endTransaction();
         // A full checkpoint moves write-ahead log pages into the main file first, so VACUUM can
         // then reclaim the freed space.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         // SQLite refuses VACUUM inside a transaction, so it is skipped when a caller's outer
         // transaction is still open.
         if (!_db.inTransaction()) {
            _db.execSql("VACUUM");
         }

      }
   }

   @Override
   public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
      // Keyed by the DAO interface, with the converter classes its implementation reports.
      _typeConvertersMap.put(BlockRecordDao.class, BlockRecordDao_Impl.getRequiredConverters());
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
      List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
      return _autoMigrations;
   }

   @Override
   public final BlockRecordDao getBlockRecordDao() {
      // The lock is taken only on the first calls; afterwards the volatile read returns the cached
      // DAO.
      if (_blockRecordDao != null) {
         return _blockRecordDao;
      } else {
         synchronized(this) {
            // Checked again under the lock, so two racing first calls still create only one
            // instance.
            if (_blockRecordDao == null) {
               _blockRecordDao = new BlockRecordDao_Impl(this);
            }

            return _blockRecordDao;
         }
      }
   }
}
