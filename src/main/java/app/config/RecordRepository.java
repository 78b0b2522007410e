/*
 * Submits record and call-transcript tasks to one static single-thread executor. All instances
 * therefore share a single worker, and tasks run one at a time in submission order after the
 * opening task the constructor queues. Each method builds an EntityLoadTask with its kind: 1 for a
 * call by id, 2 for a record by id, 4 for delete. The callback runs on the worker thread.
 */
package app.config;

import com.selviro.ai.database.FeatureAiDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RecordRepository {
    public FeatureAiDatabase database;
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** The database is opened first on the worker thread, so every later task finds it open. */
    public RecordRepository() {
        executor.execute(new app.device.DispatchRunnable(25, this));
    }

    public final void getCallTransById(long callId, ResultCallback resultCallback) {
        Runnable entityloadtask = new EntityLoadTask(this, resultCallback, callId, 1);
        executor.execute(entityloadtask);
    }

    public final void delete(long recordId, ResultCallback resultCallback) {
        executor.execute(new EntityLoadTask(this, resultCallback, recordId, 4));
    }

    public final void getRecordById(long recordId, ResultCallback resultCallback) {
        Runnable entityloadtask = new EntityLoadTask(this, resultCallback, recordId, 2);
        executor.execute(entityloadtask);
    }
}
