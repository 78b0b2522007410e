package executors;

import java.util.concurrent.Executor;

import executor.ExecutorHolder;

/** The shared executors of the camera code: one that runs at once, one for the main thread. */
public final class LanguageCodes {
    private static final Executor DIRECT = Runnable::run;
    private static volatile ExecutorHolder mainThread;

    private LanguageCodes() {
    }

    /** Runs each task on the calling thread, at once. */
    public static Executor directExecutor() {
        return DIRECT;
    }

    public static ExecutorHolder mainThreadExecutor() {
        if (mainThread == null) {
            synchronized (LanguageCodes.class) {
                if (mainThread == null) {
                    mainThread = ExecutorHolder.forMainLooper();
                }
            }
        }
        return mainThread;
    }
}
