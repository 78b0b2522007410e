package reader;

/** Base of the FLV tag payload readers: the tag type read and the track output samples go to. */
public abstract class TagPayloadReader {
    public final int type;
    public final Object output;

    protected TagPayloadReader(int type, Object output) {
        this.type = type;
        this.output = output;
    }
}
