package tasks;

import java.util.ArrayDeque;
import java.util.function.Consumer;

/**
 * A task completed once with a result; listeners added before completion run when flushed after
 * it completes.
 */
public final class TaskState {
    public final Object lock = new Object();
    public final Listeners listeners = new Listeners();
    public boolean complete;
    public Object result;

    public void checkNotComplete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /** Completion listeners, run once each. */
    public static final class Listeners {
        private final ArrayDeque<Consumer<TaskState>> queue = new ArrayDeque<>();

        public synchronized void add(Consumer<TaskState> listener) {
            queue.add(listener);
        }

        public void flush(TaskState task) {
            while (true) {
                Consumer<TaskState> listener;
                synchronized (this) {
                    listener = queue.poll();
                }
                if (listener == null) {
                    return;
                }
                listener.accept(task);
            }
        }
    }
}
