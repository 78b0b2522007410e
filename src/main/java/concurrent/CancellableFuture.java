package concurrent;

/** A pending result whose work can be cancelled. */
public interface CancellableFuture {
    /** Returns false when it could not be cancelled (usually because it had already finished). */
    boolean cancel(boolean mayInterruptIfRunning);
}
