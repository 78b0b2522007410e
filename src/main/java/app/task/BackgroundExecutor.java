package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs {@link BackgroundTask}s one after another on a worker thread. */
public final class BackgroundExecutor {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void execute(BackgroundTask task) {
        WORKER.execute(() -> {
            Object result = task.doInBackground();
            MAIN.post(() -> task.onPostExecute(result));
        });
    }
}
