package extractor;

import com.google.android.exoplayer2.Format;

import util.ParsableByteArray;

/** A track output that reads past and drops everything it is given. */
public final class DummyTrackOutput implements TrackOutput {
    @Override
    public void format(Format format) {
        // The format of a dropped track is not needed.
    }

    @Override
    public void sampleData(ParsableByteArray data, int length) {
        data.skipBytes(length);
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
        // The sample's bytes were already skipped by sampleData.
    }
}
