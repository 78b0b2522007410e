package app.camera;

import concurrent.PendingResult;

/**
 * An open camera capture session; releaseFuture completes once the session is released.
 */
public final class CaptureSession {
    public final PendingResult releaseFuture = new PendingResult();

    /** Marks the session released; waiters on releaseFuture resume. */
    public void release() {
        releaseFuture.complete(null);
    }
}
