package track;

import com.google.android.exoplayer2.Format;

import media.SampleBuffer;

/** One track's output: its format, then sample bytes and each sample's metadata. */
public interface SampleOutput {
    void format(Format format);

    void sampleData(SampleBuffer data, int length);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
