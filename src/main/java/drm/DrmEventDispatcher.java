package drm;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

/**
 * Sends DRM session events of one media period to the registered listeners, each on its own
 * handler. Copies for another period share the listener list.
 */
public final class DrmEventDispatcher {
    /** Registered listeners, as {Handler, DrmSessionEventListener} pairs. */
    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;
    public final MediaPeriodId mediaPeriodId;

    public DrmEventDispatcher(CopyOnWriteArrayList listeners, int windowIndex, MediaPeriodId mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    public final void addEventListener(Handler handler, DrmSessionEventListener listener) {
        this.listeners.add(new Object[]{handler, listener});
    }

    private interface Event {
        void send(DrmSessionEventListener listener);
    }

    private void dispatch(Event event) {
        for (Object entry : this.listeners) {
            Object[] pair = (Object[]) entry;
            DrmSessionEventListener listener = (DrmSessionEventListener) pair[1];
            ((Handler) pair[0]).post(() -> event.send(listener));
        }
    }

    /** A session was acquired in the given state. */
    public final void downstreamFormatChanged(int state) {
        dispatch(l -> l.notifyDownstreamFormatChanged(this.windowIndex, this.mediaPeriodId, state));
    }

    /** The keys were loaded. */
    public final void loadCompleted() {
        dispatch(l -> l.notifyLoadCompleted(this.windowIndex, this.mediaPeriodId));
    }

    public final void drmError(Exception error) {
        dispatch(l -> l.notifyDrmError(this.windowIndex, this.mediaPeriodId, error));
    }

    /** Offline keys were restored. */
    public final void loadError() {
        dispatch(l -> l.notifyLoadError(this.windowIndex, this.mediaPeriodId));
    }

    /** Offline keys were removed. */
    public final void loadCanceled() {
        dispatch(l -> l.notifyLoadCanceled(this.windowIndex, this.mediaPeriodId));
    }

    /** The session was released. */
    public final void upstreamDiscarded() {
        dispatch(l -> l.notifyUpstreamDiscarded(this.windowIndex, this.mediaPeriodId));
    }
}
