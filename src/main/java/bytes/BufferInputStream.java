package bytes;

import java.io.InputStream;
import java.nio.ByteBuffer;

/** Reads the remaining bytes of a byte buffer as a stream, with mark and reset. */
public final class BufferInputStream extends InputStream {
    public final ByteBuffer buffer;
    private int markPosition = -1;

    public BufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int available() {
        return this.buffer.remaining();
    }

    @Override
    public int read() {
        return this.buffer.hasRemaining() ? this.buffer.get() & 0xFF : -1;
    }

    @Override
    public int read(byte[] b, int off, int len) {
        if (!this.buffer.hasRemaining()) {
            return -1;
        }
        int n = Math.min(len, this.buffer.remaining());
        this.buffer.get(b, off, n);
        return n;
    }

    @Override
    public synchronized void mark(int readLimit) {
        this.markPosition = this.buffer.position();
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public synchronized void reset() throws java.io.IOException {
        if (this.markPosition == -1) {
            throw new java.io.IOException("Cannot reset to unset mark position");
        }
        this.buffer.position(this.markPosition);
    }

    @Override
    public long skip(long count) {
        if (!this.buffer.hasRemaining()) {
            return 0;
        }
        long n = Math.min(count, this.buffer.remaining());
        this.buffer.position((int) (this.buffer.position() + n));
        return n;
    }
}
