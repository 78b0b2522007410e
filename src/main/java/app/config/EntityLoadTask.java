/*
 * Runs one Room operation for a single id and passes its outcome to callback on the thread that
 * runs it, with kind choosing the operation. Kinds 0, 1 and 2 read one row of simul_interp_info,
 * call_trans_info or record_info into an entity, or deliver null when no row matches. Kinds 3, 4
 * and any other kind give an entity carrying only that id to the matching DAO's
 * EntityDeletionOrUpdateAdapter inside a transaction, then deliver Boolean.TRUE. RecordRepository
 * submits these tasks to its single-thread executor with kinds 1, 2 and 4.
 */
package app.config;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.selviro.ai.database.entity.CallTransInfoEntity;
import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.database.entity.SimulInterpInfoEntity;
import core2.DeviceManager;
import app.core2.MultiTypeHandler;
import app.core2.ObjectHolder;
import dbcursor.ColumnIndexUtil;
import app.storage.CursorQueryUtil;

public final class EntityLoadTask implements Runnable {
    public final int kind;
    public final RecordRepository repository;
    public final long id;
    /**
     * Called once per run when the operation finishes; an exception from the query or the adapter
     * ends run before it is called.
     */
    public final ResultCallback callback;

    /**
     * The two constructors take the same values in a different parameter order and store them the
     * same way, so only kind decides the work.
     */
    public EntityLoadTask(RecordRepository repo, long id, ResultCallback cb, int kind) {
        this.kind = kind;
        this.repository = repo;
        this.id = id;
        this.callback = cb;
    }

    public EntityLoadTask(RecordRepository repo, ResultCallback cb, long id, int kind) {
        this.kind = kind;
        this.repository = repo;
        this.callback = cb;
        this.id = id;
    }

    @Override
    public void run() {
        // Fields are copied to locals once, and each case returns right after calling the
        // callback, so no case falls through.
        int what = this.kind;
        ResultCallback callback = this.callback;
        long entityid = this.id;
        RecordRepository repository = this.repository;
        switch (what) {
            case 0:
                // The simul DAO object holds the RoomDatabase in first, which every step of this
                // case casts and uses.
                ObjectHolder objectHolder = repository.database.simulInterpInfoDao();
                // The second argument is the number of bind slots, one for the id; bindLong then
                // fills slot 1, since slots are one-based.
                RoomSQLiteQuery simulStatement = RoomSQLiteQuery.acquire("SELECT * FROM simul_interp_info WHERE id = ?", 1);
                simulStatement.bindLong(1, entityid);
                ((RoomDatabase) objectHolder.first).assertNotSuspendingTransaction();
                // The assertion just before makes Room reject this blocking read if the thread is
                // inside a suspending transaction.
                Cursor simulQuery = CursorQueryUtil.query((RoomDatabase) objectHolder.first, simulStatement);
                SimulInterpInfoEntity simulEntity = null;
                try {
                    // Column positions are looked up by name once, before the row is read, so the
                    // mapping does not depend on the table's column order.
                    int columnIndex = ColumnIndexUtil.getColumnIndex(simulQuery, "id");
                    int columnIndex2 = ColumnIndexUtil.getColumnIndex(simulQuery, "title");
                    int columnIndex3 = ColumnIndexUtil.getColumnIndex(simulQuery, "src_language");
                    int columnIndex4 = ColumnIndexUtil.getColumnIndex(simulQuery, "tran_language");
                    int columnIndex5 = ColumnIndexUtil.getColumnIndex(simulQuery, "start_time");
                    int columnIndex6 = ColumnIndexUtil.getColumnIndex(simulQuery, "end_time");
                    int columnIndex7 = ColumnIndexUtil.getColumnIndex(simulQuery, "data");
                    // Only the first row is read; with no match the entity stays null and the
                    // callback receives null.
                    if (simulQuery.moveToFirst()) {
                        simulEntity = new SimulInterpInfoEntity();
                        simulEntity.id = simulQuery.getLong(columnIndex);
                        // Text columns are checked with isNull and mapped to a Java null, while
                        // numeric columns such as start_time are read without a null check.
                        simulEntity.title = simulQuery.isNull(columnIndex2) ? null : simulQuery.getString(columnIndex2);
                        simulEntity.srcLanguage = simulQuery.isNull(columnIndex3) ? null : simulQuery.getString(columnIndex3);
                        simulEntity.tranLanguage = simulQuery.isNull(columnIndex4) ? null : simulQuery.getString(columnIndex4);
                        simulEntity.startTime = simulQuery.getLong(columnIndex5);
                        simulEntity.endTime = simulQuery.getLong(columnIndex6);
                        simulEntity.data = simulQuery.isNull(columnIndex7) ? null : simulQuery.getString(columnIndex7);
                    }
                } finally {
                    // The cursor is closed and the statement returned to Room's pool even if
                    // reading throws, so the statement must not be used after release.
                    simulQuery.close();
                    simulStatement.release();
                }
                // Runs after cleanup, outside the try, so a failing callback cannot leave the
                // cursor open.
                callback.onResult(simulEntity);
                return;
            case 1:
                // For call_trans_info the DAO keeps the RoomDatabase in holder.
                DeviceManager deviceManager = repository.database.callTransInfoDao();
                RoomSQLiteQuery callStatement = RoomSQLiteQuery.acquire("SELECT * FROM call_trans_info WHERE id = ?", 1);
                // The id fills the single placeholder, as in kind 0.
                callStatement.bindLong(1, entityid);
                ((RoomDatabase) deviceManager.holder).assertNotSuspendingTransaction();
                Cursor callQuery = CursorQueryUtil.query((RoomDatabase) deviceManager.holder, callStatement);
                CallTransInfoEntity callTransInfoEntity = null;
                try {
                    int columnIndex = ColumnIndexUtil.getColumnIndex(callQuery, "id");
                    int columnIndex2 = ColumnIndexUtil.getColumnIndex(callQuery, "title");
                    // Fifteen call_trans_info columns are read: the fields shared with
                    // record_info, plus lang_our and lang_other in place of its single lang
                    // column.
                    int columnIndex3 = ColumnIndexUtil.getColumnIndex(callQuery, "record_type");
                    int columnIndex4 = ColumnIndexUtil.getColumnIndex(callQuery, "start_time");
                    int columnIndex5 = ColumnIndexUtil.getColumnIndex(callQuery, "end_time");
                    int columnIndex6 = ColumnIndexUtil.getColumnIndex(callQuery, "add_time");
                    int columnIndex7 = ColumnIndexUtil.getColumnIndex(callQuery, "duration");
                    int columnIndex8 = ColumnIndexUtil.getColumnIndex(callQuery, "tag");
                    int columnIndex9 = ColumnIndexUtil.getColumnIndex(callQuery, "file_path");
                    int columnIndex10 = ColumnIndexUtil.getColumnIndex(callQuery, "list_data");
                    int columnIndex11 = ColumnIndexUtil.getColumnIndex(callQuery, "text_data");
                    int columnIndex12 = ColumnIndexUtil.getColumnIndex(callQuery, "summary_data");
                    int columnIndex13 = ColumnIndexUtil.getColumnIndex(callQuery, "mind_map_data");
                    int columnIndex14 = ColumnIndexUtil.getColumnIndex(callQuery, "lang_our");
                    int columnIndex15 = ColumnIndexUtil.getColumnIndex(callQuery, "lang_other");
                    if (callQuery.moveToFirst()) {
                        callTransInfoEntity = new CallTransInfoEntity();
                        callTransInfoEntity.id = callQuery.getLong(columnIndex);
                        callTransInfoEntity.title = callQuery.isNull(columnIndex2) ? null : callQuery.getString(columnIndex2);
                        // record_type is read as an int, and the three time columns and duration
                        // as longs.
                        callTransInfoEntity.recordType = callQuery.getInt(columnIndex3);
                        callTransInfoEntity.startTime = callQuery.getLong(columnIndex4);
                        callTransInfoEntity.endTime = callQuery.getLong(columnIndex5);
                        callTransInfoEntity.addTime = callQuery.getLong(columnIndex6);
                        callTransInfoEntity.duration = callQuery.getLong(columnIndex7);
                        callTransInfoEntity.tag = callQuery.isNull(columnIndex8) ? null : callQuery.getString(columnIndex8);
                        callTransInfoEntity.filePath = callQuery.isNull(columnIndex9) ? null : callQuery.getString(columnIndex9);
                        callTransInfoEntity.listData = callQuery.isNull(columnIndex10) ? null : callQuery.getString(columnIndex10);
                        callTransInfoEntity.textData = callQuery.isNull(columnIndex11) ? null : callQuery.getString(columnIndex11);
                        callTransInfoEntity.summaryData = callQuery.isNull(columnIndex12) ? null : callQuery.getString(columnIndex12);
                        callTransInfoEntity.mindMapData = callQuery.isNull(columnIndex13) ? null : callQuery.getString(columnIndex13);
                        callTransInfoEntity.langOur = callQuery.isNull(columnIndex14) ? null : callQuery.getString(columnIndex14);
                        callTransInfoEntity.langOther = callQuery.isNull(columnIndex15) ? null : callQuery.getString(columnIndex15);
                    }
                } finally {
                    callQuery.close();
                    callStatement.release();
                }
                // Delivers the loaded CallTransInfoEntity, or null if no row has this id.
                callback.onResult(callTransInfoEntity);
                return;
            case 2:
                MultiTypeHandler multiTypeHandler = repository.database.recordInfoDao();
                // Throws NullPointerException if recordInfoDao returned null, before any query is
                // built.
                multiTypeHandler.getClass();
                RoomSQLiteQuery recordStatement = RoomSQLiteQuery.acquire("SELECT * FROM record_info WHERE id = ?", 1);
                recordStatement.bindLong(1, entityid);
                ((RoomDatabase) multiTypeHandler.primary).assertNotSuspendingTransaction();
                // The record DAO keeps the RoomDatabase in primary, and the assertion above guards
                // this read as in the other cases.
                Cursor query = CursorQueryUtil.query((RoomDatabase) multiTypeHandler.primary, recordStatement);
                RecordInfoEntity recordInfoEntity2 = null;
                try {
                    int columnIndex = ColumnIndexUtil.getColumnIndex(query, "id");
                    int columnIndex2 = ColumnIndexUtil.getColumnIndex(query, "title");
                    int columnIndex3 = ColumnIndexUtil.getColumnIndex(query, "record_type");
                    int columnIndex4 = ColumnIndexUtil.getColumnIndex(query, "start_time");
                    int columnIndex5 = ColumnIndexUtil.getColumnIndex(query, "end_time");
                    int columnIndex6 = ColumnIndexUtil.getColumnIndex(query, "add_time");
                    int columnIndex7 = ColumnIndexUtil.getColumnIndex(query, "duration");
                    int columnIndex8 = ColumnIndexUtil.getColumnIndex(query, "tag");
                    int columnIndex9 = ColumnIndexUtil.getColumnIndex(query, "file_path");
                    int columnIndex10 = ColumnIndexUtil.getColumnIndex(query, "list_data");
                    int columnIndex11 = ColumnIndexUtil.getColumnIndex(query, "text_data");
                    int columnIndex12 = ColumnIndexUtil.getColumnIndex(query, "summary_data");
                    int columnIndex13 = ColumnIndexUtil.getColumnIndex(query, "mind_map_data");
                    int columnIndex14 = ColumnIndexUtil.getColumnIndex(query, "lang");
                    if (query.moveToFirst()) {
                        recordInfoEntity2 = new RecordInfoEntity();
                        recordInfoEntity2.id = query.getLong(columnIndex);
                        recordInfoEntity2.title = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                        recordInfoEntity2.recordType = query.getInt(columnIndex3);
                        recordInfoEntity2.startTime = query.getLong(columnIndex4);
                        recordInfoEntity2.endTime = query.getLong(columnIndex5);
                        recordInfoEntity2.addTime = query.getLong(columnIndex6);
                        recordInfoEntity2.duration = query.getLong(columnIndex7);
                        recordInfoEntity2.tag = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                        recordInfoEntity2.filePath = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                        recordInfoEntity2.listData = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                        recordInfoEntity2.textData = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                        recordInfoEntity2.summaryData = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                        recordInfoEntity2.mindMapData = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                        recordInfoEntity2.lang = query.isNull(columnIndex14) ? null : query.getString(columnIndex14);
                    }
                } finally {
                    query.close();
                    recordStatement.release();
                }
                // Delivers the loaded RecordInfoEntity, or null when no row matches.
                callback.onResult(recordInfoEntity2);
                return;
            case 3:
                // Only id is set before the entity goes to the adapter; no row is read beforehand.
                SimulInterpInfoEntity simulInterpInfoEntity = new SimulInterpInfoEntity();
                simulInterpInfoEntity.id = entityid;
                // The simul DAO keeps the database in first and the adapter in second, and the
                // assertion and transaction below run on that database.
                ObjectHolder objectHolder2 = repository.database.simulInterpInfoDao();
                ((RoomDatabase) objectHolder2.first).assertNotSuspendingTransaction();
                ((RoomDatabase) objectHolder2.first).beginTransaction();
                // setTransactionSuccessful is reached only if handle returns. If handle throws,
                // endTransaction in finally rolls the transaction back and the exception leaves
                // run, so the callback is not called.
                try {
                    ((EntityDeletionOrUpdateAdapter) objectHolder2.second).handle(simulInterpInfoEntity);
                    ((RoomDatabase) objectHolder2.first).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) objectHolder2.first).endTransaction();
                }
                // TRUE is reported whenever handle returns, whatever number of rows it touched.
                Boolean bool = Boolean.TRUE;
                callback.onResult(bool);
                return;
            case 4:
                // RecordRepository.delete submits kind 4; like kind 3, it passes an entity with
                // only the id set.
                RecordInfoEntity recordInfoEntity3 = new RecordInfoEntity();
                recordInfoEntity3.id = entityid;
                // The record DAO keeps the adapter used here in extra.
                MultiTypeHandler multiTypeHandler2 = repository.database.recordInfoDao();
                ((RoomDatabase) multiTypeHandler2.primary).assertNotSuspendingTransaction();
                ((RoomDatabase) multiTypeHandler2.primary).beginTransaction();
                try {
                    ((EntityDeletionOrUpdateAdapter) multiTypeHandler2.extra).handle(recordInfoEntity3);
                    ((RoomDatabase) multiTypeHandler2.primary).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) multiTypeHandler2.primary).endTransaction();
                }
                callback.onResult(Boolean.TRUE);
                return;
            default:
                // Every kind other than 0 to 4 lands here and acts on call_trans_info through the
                // adapter kept in secondary.
                CallTransInfoEntity callTransInfoEntity2 = new CallTransInfoEntity();
                callTransInfoEntity2.id = entityid;
                DeviceManager deviceManager2 = repository.database.callTransInfoDao();
                ((RoomDatabase) deviceManager2.holder).assertNotSuspendingTransaction();
                ((RoomDatabase) deviceManager2.holder).beginTransaction();
                try {
                    ((EntityDeletionOrUpdateAdapter) deviceManager2.secondary).handle(callTransInfoEntity2);
                    ((RoomDatabase) deviceManager2.holder).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) deviceManager2.holder).endTransaction();
                }
                // The callback runs only after endTransaction, as in kinds 3 and 4.
                callback.onResult(Boolean.TRUE);
                return;
        }
    }
}
