package c0;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A surface processing node: e is set once it is released; b() runs work on its thread (or the
 * fallback when it no longer takes work); c() takes a surface request.
 */
public final class h_2 {
    public final AtomicBoolean e = new AtomicBoolean(false);
    public final List<Object> requests = new ArrayList<>();
    private final Executor executor = Executors.newSingleThreadExecutor();

    public void b(Runnable task, Runnable onRejected) {
        try {
            executor.execute(task);
        } catch (RejectedExecutionException ex) {
            onRejected.run();
        }
    }

    /** Takes a surface request; a released node closes it instead. */
    public synchronized void c(Object request) {
        if (e.get()) {
            if (request instanceof AutoCloseable) {
                try {
                    ((AutoCloseable) request).close();
                } catch (Exception ignored) {
                    // Already closed.
                }
            }
            return;
        }
        requests.add(request);
    }
}
