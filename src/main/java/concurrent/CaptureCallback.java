package concurrent;

import java.util.concurrent.CompletableFuture;

/** Completes the future of a camera capture request (a zoom change) once it has taken effect. */
public final class CaptureCallback {
    public final CompletableFuture future = new CompletableFuture();

    public final boolean set(Object value) {
        return this.future.complete(value);
    }

    public final boolean setException(Throwable failure) {
        return this.future.completeExceptionally(failure);
    }
}
