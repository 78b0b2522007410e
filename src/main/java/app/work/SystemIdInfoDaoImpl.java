/*
 * Reads SystemIdInfo rows from Room by work spec id and generation, with the adapter set chosen at
 * construction by variant. The lookup binds both arguments into a prepared query and runs it on
 * the database. It builds a SystemIdInfo from the first row only and returns null when no row
 * matches.
 */
package app.work;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.b0_2;
import androidx.room.SharedSQLiteStatement;
import androidx.work.impl.model.SystemIdInfo;

import dbcursor.ColumnIndexUtil;
import app.storage.CursorQueryUtil;

public final class SystemIdInfoDaoImpl implements SystemIdInfoDao {
    public final SystemIdInfoInsertAdapter insertionAdapter;
    public final RoomDatabase database;
    public final SharedSQLiteStatement updateAdapter;
    public final SharedSQLiteStatement deletionAdapter;

    // Variant 1 uses the SystemIdInfo update adapters, any other variant the shared statements.
    public SystemIdInfoDaoImpl(RoomDatabase database, int variant) {
        if (variant != 1) {
            this.database = database;
            this.insertionAdapter = new SystemIdInfoInsertAdapter(this, database, 4);
            this.deletionAdapter = new SharedStatement(database, 0);
            this.updateAdapter = new SharedStatement(database, 1);
            return;
        }
        this.database = database;
        this.insertionAdapter = new SystemIdInfoInsertAdapter(this, database, 2);
        this.deletionAdapter = new SystemIdInfoUpdateAdapter(this, database, 0);
        this.updateAdapter = new SystemIdInfoUpdateAdapter(this, database, 1);
    }

    @Override
    public SystemIdInfo getSystemIdInfo(WorkSpecGeneration id) {
        com.google.android.material.textfield.e_2.k(id, "id");
        b0_2 statement = b0_2.r(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");
        String workSpecId = id.workSpecId;
        if (workSpecId == null) {
            statement.C(1);
        } else {
            statement.q(1, workSpecId);
        }
        statement.Q(2, id.generation);
        RoomDatabase database = this.database;
        // Room rejects this blocking query when it is called from within a suspending transaction,
        // and the check runs before the cursor opens.
        database.assertNotSuspendingTransaction();
        SystemIdInfo info = null;
        Cursor cursor = CursorQueryUtil.query(database, statement);
        try {
            // Column indices are looked up by name from the cursor, so the mapping does not depend
            // on the column order of SELECT *.
            int workSpecIdIndex = ColumnIndexUtil.getColumnIndex(cursor, "work_spec_id");
            int generationIndex = ColumnIndexUtil.getColumnIndex(cursor, "generation");
            int systemIdInfoIndex = ColumnIndexUtil.getColumnIndex(cursor, "system_id");
            // Only the first row is read; if several rows matched, the rest are ignored.
            if (cursor.moveToFirst()) {
                String rowWorkSpecId = !cursor.isNull(workSpecIdIndex) ? cursor.getString(workSpecIdIndex) : null;
                int generation = cursor.getInt(generationIndex);
                int systemId = cursor.getInt(systemIdInfoIndex);
                info = new SystemIdInfo(rowWorkSpecId, generation, systemId);
            }
        } finally {
            cursor.close();
            statement.v();
        }
        return info;
    }
}
