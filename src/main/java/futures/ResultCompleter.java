package futures;

import java.util.concurrent.CompletableFuture;

/** Completes one future from a callback: with a value, or with a failure. */
public final class ResultCompleter {
    public final CompletableFuture future = new CompletableFuture();

    /** Returns false when the future was already done. */
    public final boolean complete(Object value) {
        return this.future.complete(value);
    }

    public final boolean fail(Throwable failure) {
        return this.future.completeExceptionally(failure);
    }
}
