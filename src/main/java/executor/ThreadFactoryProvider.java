package executor;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/** Makes threads that run at background priority, below the UI thread. */
public final class ThreadFactoryProvider implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        });
    }
}
