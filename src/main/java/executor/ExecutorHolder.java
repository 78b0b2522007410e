package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** An executor that posts each task to the handler of one looper (the main one by default). */
public final class ExecutorHolder implements Executor {
    public final Handler handler;

    public ExecutorHolder(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        if (!this.handler.post(command)) {
            throw new java.util.concurrent.RejectedExecutionException(this.handler + " is shutting down");
        }
    }

    public static ExecutorHolder forMainLooper() {
        return new ExecutorHolder(new Handler(Looper.getMainLooper()));
    }
}
