package y5;

import java.io.IOException;

import extractor.DefaultExtractorInput;
import extractor.SeekMap;

/**
 * Seeks in a stream that has no index: read moves on through the input and returns the position
 * to read from next, or -1 when nothing more is needed; startSeek starts a seek to a target; the
 * seek map says how the stream can be seeked.
 */
public interface StreamSeeker {
    long read(DefaultExtractorInput input) throws IOException;

    void startSeek(long target);

    SeekMap createSeekMap();
}
