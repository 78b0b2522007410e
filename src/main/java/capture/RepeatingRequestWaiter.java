package capture;

import futures.ResultCompleter;

/** Waits for the camera's repeating request to start; completer finishes the wait. */
public final class RepeatingRequestWaiter {
    public ResultCompleter completer;

    /** The first capture of the repeating request has started. */
    public final void onCaptureStarted() {
        ResultCompleter c = this.completer;
        if (c != null) {
            c.complete(null);
            this.completer = null;
        }
    }
}
