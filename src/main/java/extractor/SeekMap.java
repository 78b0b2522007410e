package extractor;

/** How a media stream can be seeked: its duration and whether seeking is possible. */
public interface SeekMap {
    /** The duration in microseconds, or C.TIME_UNSET (-9223372036854775807) when unknown. */
    long getDurationUs();

    boolean isSeekable();
}
