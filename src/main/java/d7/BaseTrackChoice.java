package d7;

import com.google.android.exoplayer2.source.TrackGroup;

/** A choice among the given tracks of a group. */
public abstract class BaseTrackChoice implements TrackChoice {
    public final TrackGroup group;
    public final int[] tracks;
    public final int type;

    protected BaseTrackChoice(TrackGroup group, int[] tracks, int type) {
        this.group = group;
        this.tracks = tracks;
        this.type = type;
    }
}
