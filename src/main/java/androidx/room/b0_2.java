package androidx.room;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A query with its bound arguments: r(count, sql) makes one, C/q/Q bind NULL, a string or a
 * long to a 1-based slot, v() releases the bindings once the cursor is read.
 */
public final class b0_2 implements SupportSQLiteQuery {
    private final String sql;
    private Object[] args;

    private b0_2(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static b0_2 r(int argCount, String sql) {
        return new b0_2(sql, argCount);
    }

    public void C(int index) {
        args[index - 1] = null;
    }

    public void q(int index, String value) {
        args[index - 1] = value;
    }

    public void Q(int index, long value) {
        args[index - 1] = value;
    }

    public void v() {
        args = new Object[args.length];
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public int getArgCount() {
        return args.length;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                program.bindNull(i + 1);
            } else if (arg instanceof Long) {
                program.bindLong(i + 1, (Long) arg);
            } else {
                program.bindString(i + 1, (String) arg);
            }
        }
    }
}
