package source;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

/** Sends load events of one window and period to the shared listeners. */
public final class EventDispatcher {
    public final CopyOnWriteArrayList<MediaSourceEventListener> listeners;
    public final int windowIndex;
    public final MediaPeriodId mediaPeriodId;

    public EventDispatcher() {
        this(new CopyOnWriteArrayList<>(), 0, null);
    }

    public EventDispatcher(CopyOnWriteArrayList<MediaSourceEventListener> listeners, int windowIndex, MediaPeriodId mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    public void loadStarted(LoadEventInfo info, MediaLoadData data) {
        for (MediaSourceEventListener listener : listeners) {
            listener.notifyLoadStarted(windowIndex, mediaPeriodId, info, data);
        }
    }

    public void loadStartedMedia(LoadEventInfo info, MediaLoadData data) {
        for (MediaSourceEventListener listener : listeners) {
            listener.notifyLoadStartedMedia(windowIndex, mediaPeriodId, info, data);
        }
    }

    public void loadCompletedMedia(LoadEventInfo info, MediaLoadData data) {
        for (MediaSourceEventListener listener : listeners) {
            listener.notifyLoadCompletedMedia(windowIndex, mediaPeriodId, info, data);
        }
    }

    public void loadError(LoadEventInfo info, MediaLoadData data, IOException error, boolean wasCanceled) {
        for (MediaSourceEventListener listener : listeners) {
            listener.notifyLoadError(windowIndex, mediaPeriodId, info, data, error, wasCanceled);
        }
    }

    public void upstreamDiscardedMedia(MediaLoadData data) {
        for (MediaSourceEventListener listener : listeners) {
            listener.notifyUpstreamDiscardedMedia(windowIndex, mediaPeriodId, data);
        }
    }
}
