package player;

import com.google.android.exoplayer2.Timeline;

import java.util.ArrayList;
import java.util.List;

/**
 * The application side of the player: the last playback info, the per-item timelines, and the
 * bookkeeping of updates that are still waiting for acknowledgement.
 */
public final class PlayerImpl {
    public final List<MediaSourceHolder> mediaSourceHolders = new ArrayList<>();
    public final Timeline.Period period = new Timeline.Period();
    public PlaybackInfo playbackInfo;
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int pendingPlayWhenReadyChangeReason;
    public int maskingWindowIndex = -1;
    public long maskingWindowPositionMs;
    public long lastDiscontinuityPositionUs;

    public PlayerImpl(PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    /** Takes the new playback info; a reported discontinuity keeps its position. */
    public void updatePlaybackInfo(PlaybackInfo newInfo, int timelineChangeReason, int playWhenReadyChangeReason,
                                   boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason,
                                   long discontinuityPositionUs, int oldMaskingWindowIndex) {
        this.playbackInfo = newInfo;
        if (positionDiscontinuity) {
            this.lastDiscontinuityPositionUs = discontinuityPositionUs;
        }
    }

    /** One playlist item and its current timeline. */
    public static final class MediaSourceHolder {
        public Timeline timeline;
    }
}
