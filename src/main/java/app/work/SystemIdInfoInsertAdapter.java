package app.work;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.SystemIdInfo;

import com.selviro.ai.database.entity.CallTransInfoEntity;
import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.database.entity.SimulInterpInfoEntity;

/**
 * Insert adapters of the app's DAOs (owner), by kind: 2 and 4 a SystemIdInfo row (replacing the
 * one of the same work spec), 3 a simultaneous-interpretation session (SimulInterpInfoEntity), 6 and
 * 9 a call translation record (CallTransInfoEntity), 10 a recording (RecordInfoEntity); these two
 * replace the row of the same id. An id of 0 lets SQLite assign the next id.
 */
public final class SystemIdInfoInsertAdapter extends EntityInsertionAdapter<Object> {
    public final Object owner;
    public final int kind;

    public SystemIdInfoInsertAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 2:
            case 4:
                return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)";
            case 3:
                return "INSERT OR ABORT INTO `simul_interp_info` (`id`,`title`,`src_language`,`tran_language`,"
                        + "`start_time`,`end_time`,`data`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 10:
                // A saved recording or call is written again with its id when its title or summary
                // changes, so an existing row is replaced.
                return "INSERT OR REPLACE INTO `record_info` (`id`,`title`,`record_type`,`start_time`,`end_time`,"
                        + "`add_time`,`duration`,`tag`,`file_path`,`list_data`,`text_data`,`summary_data`,"
                        + "`mind_map_data`,`lang`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `call_trans_info` (`id`,`title`,`record_type`,`start_time`,`end_time`,"
                        + "`add_time`,`duration`,`tag`,`file_path`,`list_data`,`text_data`,`summary_data`,"
                        + "`mind_map_data`,`lang_our`,`lang_other`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 2:
            case 4: {
                SystemIdInfo info = (SystemIdInfo) entity;
                bindText(statement, 1, info.workSpecId);
                statement.bindLong(2, info.getGeneration());
                statement.bindLong(3, info.systemId);
                return;
            }
            case 3: {
                SimulInterpInfoEntity e = (SimulInterpInfoEntity) entity;
                statement.bindLong(1, e.id);
                bindText(statement, 2, e.title);
                bindText(statement, 3, e.srcLanguage);
                bindText(statement, 4, e.tranLanguage);
                statement.bindLong(5, e.startTime);
                statement.bindLong(6, e.endTime);
                bindText(statement, 7, e.data);
                return;
            }
            case 10: {
                RecordInfoEntity e = (RecordInfoEntity) entity;
                bindCommon(statement, e.id, e.title, e.recordType, e.startTime, e.endTime, e.addTime, e.duration,
                        e.tag, e.filePath, e.listData, e.textData, e.summaryData, e.mindMapData);
                bindText(statement, 14, e.lang);
                return;
            }
            default: {
                CallTransInfoEntity e = (CallTransInfoEntity) entity;
                bindCommon(statement, e.id, e.title, e.recordType, e.startTime, e.endTime, e.addTime, e.duration,
                        e.tag, e.filePath, e.listData, e.textData, e.summaryData, e.mindMapData);
                bindText(statement, 14, e.langOur);
                bindText(statement, 15, e.langOther);
            }
        }
    }

    /** Binds columns 1 to 13, which record_info and call_trans_info share. */
    private static void bindCommon(SupportSQLiteStatement s, long id, String title, int recordType, long startTime,
                                   long endTime, long addTime, long duration, String tag, String filePath,
                                   String listData, String textData, String summaryData, String mindMapData) {
        s.bindLong(1, id);
        bindText(s, 2, title);
        s.bindLong(3, recordType);
        s.bindLong(4, startTime);
        s.bindLong(5, endTime);
        s.bindLong(6, addTime);
        s.bindLong(7, duration);
        bindText(s, 8, tag);
        bindText(s, 9, filePath);
        bindText(s, 10, listData);
        bindText(s, 11, textData);
        bindText(s, 12, summaryData);
        bindText(s, 13, mindMapData);
    }

    private static void bindText(SupportSQLiteStatement s, int index, String value) {
        if (value == null) {
            s.bindNull(index);
        } else {
            s.bindString(index, value);
        }
    }
}
