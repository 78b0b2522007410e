package app.thread;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** Work run on a background thread that can be cancelled while it runs. */
public class ThreadTask extends FutureTask<Object> {
    public ThreadTask(Callable<Object> work) {
        super(work);
    }

    /** Cancels the work, interrupting its thread when it has started. */
    public void cancelTask() {
        cancel(true);
    }
}
