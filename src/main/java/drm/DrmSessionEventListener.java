package drm;

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

/** Events of DRM sessions, each for a window index and media period of a media source. */
public interface DrmSessionEventListener {
    /** A session was acquired; state is the session's state then. */
    void notifyDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId, int state);

    /** The keys were loaded. */
    void notifyLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId);

    void notifyDrmError(int windowIndex, MediaPeriodId mediaPeriodId, Exception error);

    /** Offline keys were restored. */
    void notifyLoadError(int windowIndex, MediaPeriodId mediaPeriodId);

    /** Offline keys were removed. */
    void notifyLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId);

    /** The session was released. */
    void notifyUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId);
}
