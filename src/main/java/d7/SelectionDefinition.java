package d7;

import com.google.android.exoplayer2.source.TrackGroup;

/** What to choose from: a track group, the indices of its selectable tracks and the track type. */
public final class SelectionDefinition {
    public final TrackGroup trackGroup;
    public final int[] tracks;
    public final int type;

    public SelectionDefinition(TrackGroup trackGroup, int[] tracks, int type) {
        this.trackGroup = trackGroup;
        this.tracks = tracks;
        this.type = type;
    }
}
