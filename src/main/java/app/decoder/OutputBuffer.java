package app.decoder;

/**
 * A decoder output buffer: flags and decoded payload; release() returns it to its owner.
 */
public abstract class OutputBuffer {
    public final BufferOwner owner;
    public int flags;
    public Object payload;

    protected OutputBuffer(BufferOwner owner) {
        this.owner = owner;
    }

    public void release() {
        owner.releaseBuffer(this);
    }
}
