package extractor;

import com.google.android.exoplayer2.Format;

import util.ParsableByteArray;

/** Receives the format and the samples of one track of a media stream. */
public interface TrackOutput {
    void format(Format format);

    /** Takes the next length bytes of data as sample data. */
    void sampleData(ParsableByteArray data, int length);

    /**
     * Ends a sample: its time, flags (1 = key frame), size, the offset of its end before the end
     * of the data written so far, and encryption data (null when clear).
     */
    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
