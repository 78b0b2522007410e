package app.extractor;

/** Turns a stream time in microseconds into a sample position inside the stream. */
public interface TimeConverter {
    long clampPosition(long timeUs);
}
