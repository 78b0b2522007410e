package media;

/**
 * Timestamp adjuster of a media stream: the first sample's timestamp, the offset that maps
 * stream timestamps to playback time, and the last unadjusted timestamp seen. Unset times are
 * -9223372036854775807 (Long.MIN_VALUE + 1).
 */
public final class ActivityHolder {
    public static final long TIME_UNSET = -9223372036854775807L;
    public long firstSampleTimestamp;
    public long timestampOffset = TIME_UNSET;
    public long lastUnadjustedTimestamp = TIME_UNSET;

    public ActivityHolder(long firstSampleTimestamp) {
        this.firstSampleTimestamp = firstSampleTimestamp;
    }

    public synchronized long getTimestampOffset() {
        return timestampOffset;
    }
}
