package f8;

import java.util.concurrent.Executor;

/** Hands a finished task to its callback on the given executor. */
public final class CompleteListener {
    public final Executor executor;
    public final LocationCallback callback;

    public CompleteListener(Executor executor, LocationCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    public void onComplete(LocationTask task) {
        executor.execute(() -> callback.onComplete(task));
    }
}
