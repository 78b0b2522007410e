/*
 * Reads every row of one table into a list, highest id first, and passes the list to callback on
 * the thread running the task. Kind 0 reads simul_interp_info, kind 1 call_trans_info, and every
 * other kind record_info. An empty table yields an empty list, never null. Rows are mapped column
 * for column as in EntityLoadTask's single-row reads, and the cursor and statement are released in
 * finally before the callback runs.
 */
package app.config;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.selviro.ai.database.entity.CallTransInfoEntity;
import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.database.entity.SimulInterpInfoEntity;
import app.core2.MultiTypeHandler;
import app.core2.ObjectHolder;
import dbcursor.ColumnIndexUtil;
import app.storage.CursorQueryUtil;

import java.util.ArrayList;

public final class ListLoadTask implements Runnable {
    public final int kind;
    public final RecordRepository repository;
    /**
     * Receives an ArrayList of entities; an exception while reading ends run without calling it.
     */
    public final ResultCallback callback;

    /**
     * kind picks the table: only 0 and 1 are handled on their own, and any other value reads
     * record_info.
     */
    public ListLoadTask(RecordRepository repo, ResultCallback cb, int kind) {
        this.kind = kind;
        this.repository = repo;
        this.callback = cb;
    }

    @Override
    public void run() {
        int what = this.kind;
        ResultCallback callback = this.callback;
        RecordRepository repository = this.repository;
        switch (what) {
            case 0:
                ObjectHolder objectHolder = repository.database.simulInterpInfoDao();
                // The 0 means no bind slots. ORDER BY id DESC puts the largest id first, so ids 1,
                // 2, 3 arrive as 3, 2, 1.
                RoomSQLiteQuery simulStatement = RoomSQLiteQuery.acquire("SELECT * FROM simul_interp_info ORDER BY id DESC", 0);
                ((RoomDatabase) objectHolder.first).assertNotSuspendingTransaction();
                // The assertion above makes Room refuse this blocking read inside a suspending
                // transaction on this thread.
                Cursor simulQuery = CursorQueryUtil.query((RoomDatabase) objectHolder.first, simulStatement);
                ArrayList simulList;
                try {
                    // Column positions are resolved by name once, before the loop, and reused for
                    // every row.
                    int columnIndex = ColumnIndexUtil.getColumnIndex(simulQuery, "id");
                    int columnIndex2 = ColumnIndexUtil.getColumnIndex(simulQuery, "title");
                    int columnIndex3 = ColumnIndexUtil.getColumnIndex(simulQuery, "src_language");
                    int columnIndex4 = ColumnIndexUtil.getColumnIndex(simulQuery, "tran_language");
                    int columnIndex5 = ColumnIndexUtil.getColumnIndex(simulQuery, "start_time");
                    int columnIndex6 = ColumnIndexUtil.getColumnIndex(simulQuery, "end_time");
                    int columnIndex7 = ColumnIndexUtil.getColumnIndex(simulQuery, "data");
                    // Presized to the cursor's row count so the list does not grow while filling;
                    // a count of 0 gives an empty list.
                    simulList = new ArrayList(simulQuery.getCount());
                    // moveToNext starts before the first row, so the loop visits each row once and
                    // stops after the last.
                    while (simulQuery.moveToNext()) {
                        SimulInterpInfoEntity simulInterpInfoEntity = new SimulInterpInfoEntity();
                        simulInterpInfoEntity.id = simulQuery.getLong(columnIndex);
                        // String columns map SQL NULL to a Java null, while the long columns are
                        // read without a null check.
                        simulInterpInfoEntity.title = simulQuery.isNull(columnIndex2) ? null : simulQuery.getString(columnIndex2);
                        simulInterpInfoEntity.srcLanguage = simulQuery.isNull(columnIndex3) ? null : simulQuery.getString(columnIndex3);
                        simulInterpInfoEntity.tranLanguage = simulQuery.isNull(columnIndex4) ? null : simulQuery.getString(columnIndex4);
                        simulInterpInfoEntity.startTime = simulQuery.getLong(columnIndex5);
                        simulInterpInfoEntity.endTime = simulQuery.getLong(columnIndex6);
                        simulInterpInfoEntity.data = simulQuery.isNull(columnIndex7) ? null : simulQuery.getString(columnIndex7);
                        // Appended in cursor order, which keeps the descending id order.
                        simulList.add(simulInterpInfoEntity);
                    }
                } finally {
                    // Closing the cursor and releasing the statement happen here even if a row
                    // fails to map.
                    simulQuery.close();
                    simulStatement.release();
                }
                // The list holds rows in descending id order, as the query returned them.
                callback.onResult(simulList);
                return;
            case 1:
                // Here the statement is acquired before the DAO is touched, and the database is
                // taken straight from the DAO's holder field.
                RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM call_trans_info ORDER BY id DESC", 0);
                RoomDatabase roomDatabase = (RoomDatabase) repository.database.callTransInfoDao().holder;
                roomDatabase.assertNotSuspendingTransaction();
                Cursor query = CursorQueryUtil.query(roomDatabase, statement);
                ArrayList arrayList;
                try {
                    // Fifteen columns are resolved for call_trans_info, including lang_our and
                    // lang_other.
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
                    int columnIndex14 = ColumnIndexUtil.getColumnIndex(query, "lang_our");
                    int columnIndex15 = ColumnIndexUtil.getColumnIndex(query, "lang_other");
                    // Same presizing as kind 0; an empty call_trans_info table yields an empty
                    // list.
                    arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        CallTransInfoEntity callTransInfoEntity = new CallTransInfoEntity();
                        // str starts as null and is replaced only when lang_other holds a value,
                        // which gives the same result as the isNull ternaries above.
                        String str = null;
                        callTransInfoEntity.id = query.getLong(columnIndex);
                        callTransInfoEntity.title = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                        // record_type is read as an int; the start, end and add times and duration
                        // as longs.
                        callTransInfoEntity.recordType = query.getInt(columnIndex3);
                        callTransInfoEntity.startTime = query.getLong(columnIndex4);
                        callTransInfoEntity.endTime = query.getLong(columnIndex5);
                        callTransInfoEntity.addTime = query.getLong(columnIndex6);
                        callTransInfoEntity.duration = query.getLong(columnIndex7);
                        callTransInfoEntity.tag = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                        callTransInfoEntity.filePath = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                        callTransInfoEntity.listData = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                        callTransInfoEntity.textData = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                        callTransInfoEntity.summaryData = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                        callTransInfoEntity.mindMapData = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                        callTransInfoEntity.langOur = query.isNull(columnIndex14) ? null : query.getString(columnIndex14);
                        if (!query.isNull(columnIndex15)) {
                            str = query.getString(columnIndex15);
                        }
                        callTransInfoEntity.langOther = str;
                        // Each row gets its own new entity, so list elements never share state.
                        arrayList.add(callTransInfoEntity);
                    }
                } finally {
                    query.close();
                    statement.release();
                }
                // Delivers call records with the largest id first.
                callback.onResult(arrayList);
                return;
            default:
                // Default case: every kind other than 0 and 1 reads record_info, again largest id
                // first.
                RoomSQLiteQuery recordStatement = RoomSQLiteQuery.acquire("SELECT * FROM record_info ORDER BY id DESC", 0);
                MultiTypeHandler multiTypeHandler = repository.database.recordInfoDao();
                ((RoomDatabase) multiTypeHandler.primary).assertNotSuspendingTransaction();
                Cursor query2 = CursorQueryUtil.query((RoomDatabase) multiTypeHandler.primary, recordStatement);
                ArrayList arrayList2;
                try {
                    // These indexes are numbered 16 to 29 but name the same fourteen record_info
                    // columns that EntityLoadTask reads for one record.
                    int columnIndex16 = ColumnIndexUtil.getColumnIndex(query2, "id");
                    int columnIndex17 = ColumnIndexUtil.getColumnIndex(query2, "title");
                    int columnIndex18 = ColumnIndexUtil.getColumnIndex(query2, "record_type");
                    int columnIndex19 = ColumnIndexUtil.getColumnIndex(query2, "start_time");
                    int columnIndex20 = ColumnIndexUtil.getColumnIndex(query2, "end_time");
                    int columnIndex21 = ColumnIndexUtil.getColumnIndex(query2, "add_time");
                    int columnIndex22 = ColumnIndexUtil.getColumnIndex(query2, "duration");
                    int columnIndex23 = ColumnIndexUtil.getColumnIndex(query2, "tag");
                    int columnIndex24 = ColumnIndexUtil.getColumnIndex(query2, "file_path");
                    int columnIndex25 = ColumnIndexUtil.getColumnIndex(query2, "list_data");
                    int columnIndex26 = ColumnIndexUtil.getColumnIndex(query2, "text_data");
                    int columnIndex27 = ColumnIndexUtil.getColumnIndex(query2, "summary_data");
                    int columnIndex28 = ColumnIndexUtil.getColumnIndex(query2, "mind_map_data");
                    // record_info has a single lang column rather than lang_our and lang_other.
                    int columnIndex29 = ColumnIndexUtil.getColumnIndex(query2, "lang");
                    // Sized from getCount, as in the other cases.
                    arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        RecordInfoEntity recordInfoEntity = new RecordInfoEntity();
                        // str2 stays null unless the lang column has a value.
                        String str2 = null;
                        recordInfoEntity.id = query2.getLong(columnIndex16);
                        recordInfoEntity.title = query2.isNull(columnIndex17) ? null : query2.getString(columnIndex17);
                        recordInfoEntity.recordType = query2.getInt(columnIndex18);
                        recordInfoEntity.startTime = query2.getLong(columnIndex19);
                        recordInfoEntity.endTime = query2.getLong(columnIndex20);
                        recordInfoEntity.addTime = query2.getLong(columnIndex21);
                        recordInfoEntity.duration = query2.getLong(columnIndex22);
                        recordInfoEntity.tag = query2.isNull(columnIndex23) ? null : query2.getString(columnIndex23);
                        recordInfoEntity.filePath = query2.isNull(columnIndex24) ? null : query2.getString(columnIndex24);
                        recordInfoEntity.listData = query2.isNull(columnIndex25) ? null : query2.getString(columnIndex25);
                        recordInfoEntity.textData = query2.isNull(columnIndex26) ? null : query2.getString(columnIndex26);
                        recordInfoEntity.summaryData = query2.isNull(columnIndex27) ? null : query2.getString(columnIndex27);
                        recordInfoEntity.mindMapData = query2.isNull(columnIndex28) ? null : query2.getString(columnIndex28);
                        if (!query2.isNull(columnIndex29)) {
                            str2 = query2.getString(columnIndex29);
                        }
                        recordInfoEntity.lang = str2;
                        arrayList2.add(recordInfoEntity);
                    }
                } finally {
                    // Released in finally, before the callback, so the cursor is not held while
                    // the caller handles the list.
                    query2.close();
                    recordStatement.release();
                }
                callback.onResult(arrayList2);
                return;
        }
    }
}
