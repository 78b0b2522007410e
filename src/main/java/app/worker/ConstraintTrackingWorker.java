package app.worker;

import futures.SettableFuture;

/**
 * The state of one constraint-tracking run of the app's work (log tag ConstraintTags.TAG): f is
 * the lock that guards g and h, g is set once the work's constraints are no longer met, and h is
 * the run's result. When the delegated work finishes (DispatchRunnable kind 7), h follows its
 * result, or becomes a retry if g was set in the meantime.
 */
public final class ConstraintTrackingWorker {
    public final Object f = new Object();
    public volatile boolean g;
    public final SettableFuture h = new SettableFuture();
}
