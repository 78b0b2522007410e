package app.work;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared delete statements of a DAO (owner): kind 0 removes the SystemIdInfo row of one work spec
 * generation (binds work_spec_id, generation), kind 1 every SystemIdInfo row of a work spec (binds
 * work_spec_id), kind 2 one call translation record (binds id).
 */
public final class SystemIdInfoUpdateAdapter extends SharedSQLiteStatement {
    public final Object owner;
    public final int kind;

    public SystemIdInfoUpdateAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            case 1:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            default:
                return "DELETE FROM call_trans_info WHERE id = ?";
        }
    }
}
