package foreground;

import android.os.Handler;
import android.os.Looper;

import androidx.work.ListenableWorker;

import app.dispatch.DispatchRunnable;
import futures.SettableFuture;

/**
 * Asks a worker for its foreground notification before its work starts. The worker is asked on
 * the main thread (DispatchRunnable kind 6), unless future was cancelled first; future then takes
 * the answer's outcome.
 */
public final class ForegroundInfoTask implements Runnable {
    public final SettableFuture future = new SettableFuture();
    public final ListenableWorker delegate;

    public ForegroundInfoTask(ListenableWorker delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        SettableFuture info = new SettableFuture();
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 6, info));
        future.setFuture(info);
    }
}
