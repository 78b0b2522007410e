package d7;

import com.google.android.exoplayer2.source.TrackGroup;

/** Always the one given track. */
public final class FixedTrackChoice extends BaseTrackChoice {
    public FixedTrackChoice(TrackGroup group, int track, int type) {
        super(group, new int[]{track}, type);
    }
}
