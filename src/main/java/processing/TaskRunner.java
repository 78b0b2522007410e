package processing;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/** Frame processor on its own thread; released marks that its release task was submitted. */
public final class TaskRunner implements TaskHolder {
    public final AtomicBoolean released = new AtomicBoolean(false);
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Runs task on the processor thread, or onRejected when that thread no longer takes work. */
    public void submit(Runnable task, Runnable onRejected) {
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            onRejected.run();
        }
    }
}
