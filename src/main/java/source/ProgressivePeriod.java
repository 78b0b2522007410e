package source;

import extractor.SeekMap;

/**
 * A media period read progressively from one URI: what the extractor found out about seeking
 * and duration, and whether the period is prepared.
 */
public final class ProgressivePeriod {
    public final Listener listener;
    /** Stream length in bytes, -1 when unknown. */
    public long length = -1;
    public Object metadataHeaders;
    public SeekMap seekMap;
    public long durationUs = -9223372036854775807L;
    public boolean unbounded;
    /** 1 for media data, 7 for an unbounded stream. */
    public int dataType = 1;
    public boolean prepared;

    public ProgressivePeriod(Listener listener) {
        this.listener = listener;
    }

    /** Prepared once the seek map is known. */
    public void maybeFinishPrepare() {
        if (!prepared && seekMap != null) {
            prepared = true;
        }
    }

    /** Told the source's duration and whether it is seekable or unbounded. */
    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }
}
