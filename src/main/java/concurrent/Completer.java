package concurrent;

import java.util.concurrent.CompletableFuture;

/** Completes one future from a callback. */
public final class Completer {
    public final CompletableFuture future = new CompletableFuture();

    /** Returns false when the future was already done. */
    public final boolean set(Object value) {
        return this.future.complete(value);
    }

    public final boolean setException(Throwable failure) {
        return this.future.completeExceptionally(failure);
    }
}
