/*
 * Delayed startup work in two stages chosen by type. Type 0 moves the work onto a new background
 * thread as type 1, and type 1 calls e_2.A0 with the stored context and a new TaskExecutor.
 */
package app.dispatch;

import android.content.Context;

import executors.TaskExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ContextRunnable implements Runnable {

    public final int type;
    public final Context context;

    public ContextRunnable(Context context, int i) {
        this.type = i;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.context;
        switch (this.type) {
            case 0:
                // Core size 0, at most one thread and zero keep-alive, so the single worker thread
                // ends as soon as its queue is empty.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new ContextRunnable(context, 1));
                return;
            default:
                com.bumptech.glide.e_2.A0(context, new TaskExecutor(5), com.bumptech.glide.e_2.b, false);
                return;
        }
    }
}
