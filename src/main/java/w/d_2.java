package w;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs tasks on one looper's thread; MAIN runs them on the main thread. */
public final class d_2 implements Executor {
    public static final d_2 MAIN = new d_2(Looper.getMainLooper());

    private final Handler handler;

    public d_2(Looper looper) {
        this.handler = new Handler(looper);
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new java.util.concurrent.RejectedExecutionException(handler + " is shutting down");
        }
    }
}
