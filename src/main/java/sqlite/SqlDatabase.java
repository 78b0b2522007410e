package sqlite;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** The writable database of a Room open helper, for the generated databases' table clearing. */
public final class SqlDatabase {
    public final SupportSQLiteDatabase database;

    public SqlDatabase(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public void execSql(String sql) {
        database.execSQL(sql);
    }

    public Cursor query(String sql) {
        return database.query(sql);
    }

    public boolean inTransaction() {
        return database.inTransaction();
    }
}
