package app.extractor;

/** A FLAC stream's STREAMINFO values that seeking needs: sample rate (Hz) and total samples. */
public final class StreamMetadata {
    public final int sampleRate;
    public final long totalSamples;

    public StreamMetadata(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
