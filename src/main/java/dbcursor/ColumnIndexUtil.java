package dbcursor;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Column lookup for the hand-written Room queries; the lookup is Room's own. */
public final class ColumnIndexUtil {
    private ColumnIndexUtil() {
    }

    /** The index of the column, or -1 when the cursor has no such column. */
    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }
}
