package app.work;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selviro.ai.database.entity.CallTransInfoEntity;
import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.database.entity.SimulInterpInfoEntity;

/**
 * Deletes a saved entity of a DAO (owner) by its id: kind 1 a call translation record
 * (CallTransInfoEntity), kind 2 a recording (RecordInfoEntity), kind 11 a simultaneous-interpretation
 * session (SimulInterpInfoEntity).
 */
public final class ModelAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final Object owner;
    public final int kind;

    public ModelAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (kind == 11) {
            return "DELETE FROM `simul_interp_info` WHERE `id` = ?";
        }
        return kind == 1 ? "DELETE FROM `call_trans_info` WHERE `id` = ?" : "DELETE FROM `record_info` WHERE `id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        if (kind == 11) {
            statement.bindLong(1, ((SimulInterpInfoEntity) entity).id);
            return;
        }
        statement.bindLong(1, kind == 1 ? ((CallTransInfoEntity) entity).id : ((RecordInfoEntity) entity).id);
    }
}
