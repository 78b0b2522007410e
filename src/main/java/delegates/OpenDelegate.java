package delegates;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.galvozo.devicemanager.ABBlockDb_Impl;
import com.galvozo.devicemanager.ABDeviceDb_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Creates, opens and checks the schema of the device manager's Room databases; kind 1 is
 * ABBlockDb (table block_record), kind 2 ABDeviceDb (table base_device).
 */
public final class OpenDelegate extends RoomOpenHelper.Delegate {
    public final RoomDatabase database;
    public final int kind;

    public OpenDelegate(RoomDatabase database, int version, int kind) {
        super(version);
        this.database = database;
        this.kind = kind;
    }

    private String table() {
        return this.kind == 1 ? "block_record" : "base_device";
    }

    private List callbacks() {
        return this.kind == 1 ? ABBlockDb_Impl.getCallbacksForOpen((ABBlockDb_Impl) this.database)
                : ABDeviceDb_Impl.getCallbacksForOpen((ABDeviceDb_Impl) this.database);
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `" + table() + "` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `" + table() + "`");
        List list = callbacks();
        if (list != null) {
            for (Object callback : list) {
                ((RoomDatabase.Callback) callback).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List list = callbacks();
        if (list != null) {
            for (Object callback : list) {
                ((RoomDatabase.Callback) callback).onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        if (this.kind == 1) {
            ABBlockDb_Impl.setDatabase((ABBlockDb_Impl) this.database, db);
        } else {
            ABDeviceDb_Impl.setDatabase((ABDeviceDb_Impl) this.database, db);
        }
        this.database.getInvalidationTracker().internalInit$room_runtime_release(db);
        List list = callbacks();
        if (list != null) {
            for (Object callback : list) {
                ((RoomDatabase.Callback) callback).onOpen(db);
            }
        }
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> columns = new HashMap<>(1);
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        TableInfo expected = new TableInfo(table(), columns, new HashSet<>(0), new HashSet<>(0));
        TableInfo existing = TableInfo.read(db, table());
        if (!expected.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(false, table() + "\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
