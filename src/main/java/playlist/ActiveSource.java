package playlist;

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

import java.util.ArrayList;
import java.util.List;

/** A child source in a playlist: its uid, first window index and the periods created from it. */
public final class ActiveSource {
    public final Object uid;
    public final List<MediaPeriodId> activePeriodIds = new ArrayList<>();
    public int windowIndexOffset;

    public ActiveSource(Object uid) {
        this.uid = uid;
    }
}
