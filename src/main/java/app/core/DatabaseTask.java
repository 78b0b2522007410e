package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.selviro.ai.database.entity.CallTransInfoEntity;
import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.database.entity.SimulInterpInfoEntity;

import app.config.RecordRepository;
import app.config.ResultCallback;
import app.core2.ObjectHolder;

/**
 * Saves one AI record on the repository's thread and reports its new row id (a Long) to the
 * callback, on the main thread. Kind 25 inserts a SimulInterpInfoEntity, 26 a CallTransInfoEntity, 27 a
 * RecordInfoEntity.
 */
public final class DatabaseTask implements Runnable {
    public final RecordRepository repository;
    public final ResultCallback callback;
    public final Object entity;
    public final int kind;

    public DatabaseTask(RecordRepository repository, ResultCallback callback, Object entity, int kind) {
        this.repository = repository;
        this.callback = callback;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public void run() {
        long id;
        switch (kind) {
            case 25: {
                ObjectHolder dao = repository.database.simulInterpInfoDao();
                RoomDatabase db = (RoomDatabase) dao.first;
                db.assertNotSuspendingTransaction();
                db.beginTransaction();
                try {
                    id = ((EntityInsertionAdapter) dao.third).insertAndReturnId((SimulInterpInfoEntity) entity);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                break;
            }
            case 26:
                id = repository.database.callTransInfoDao().insertCallTransInfo((CallTransInfoEntity) entity);
                break;
            default:
                id = repository.database.recordInfoDao().insertRecord((RecordInfoEntity) entity);
                break;
        }
        // The callbacks update live data and screens: they run on the main thread.
        long result = id;
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }
}
