package media;

/** Sample bytes of a stream section: data is read from position up to limit. */
public final class SampleBuffer {
    public final byte[] data;
    public int position;
    public int limit;

    public SampleBuffer(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }
}
