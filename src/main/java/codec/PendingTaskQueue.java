package codec;

import java.util.ArrayDeque;

/**
 * The buffer indices a media codec has made available, collected on the codec's callback thread.
 * A flush drops them; pendingFlushCount counts flushes still to run, and a failure raised while
 * handling the queue is kept in internalException for the codec's user.
 */
public final class PendingTaskQueue {
    public final Object lock = new Object();
    public final ArrayDeque<Integer> availableInputBuffers = new ArrayDeque<>();
    public final ArrayDeque<Integer> availableOutputBuffers = new ArrayDeque<>();
    public long pendingFlushCount;
    public boolean shutDown;
    public IllegalStateException internalException;

    /** Drops every buffer index collected before the flush. Called with lock held. */
    public final void flushInternal() {
        this.availableInputBuffers.clear();
        this.availableOutputBuffers.clear();
    }
}
