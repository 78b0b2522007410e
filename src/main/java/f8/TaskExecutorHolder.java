package f8;

import f1.MainThreadExecutor;

/** Executors that task listeners run on; MAIN is the main thread. */
public final class TaskExecutorHolder {
    public static final MainThreadExecutor MAIN = new MainThreadExecutor();

    private TaskExecutorHolder() {
    }
}
