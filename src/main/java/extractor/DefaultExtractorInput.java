package extractor;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

import datasource.ExtractorInput;

/**
 * Reads a stream from a known position, with peeking: bytes peeked are kept in a buffer and
 * handed out again by the next read. peekOffset is how far the peek has gone past position.
 */
public final class DefaultExtractorInput {
    public final ExtractorInput reader;
    public final long length;
    public long position;
    public int peekOffset;
    private byte[] peekBuffer = new byte[64 * 1024];
    private int peekLength;

    public DefaultExtractorInput(ExtractorInput reader, long position, long length) {
        this.reader = reader;
        this.position = position;
        this.length = length;
    }

    /** Reads from the peeked bytes first, then from the source; -1 at the end. */
    public final int read(byte[] buffer, int offset, int count) throws IOException {
        int n;
        if (this.peekLength > 0) {
            n = Math.min(this.peekLength, count);
            System.arraycopy(this.peekBuffer, 0, buffer, offset, n);
            System.arraycopy(this.peekBuffer, n, this.peekBuffer, 0, this.peekLength - n);
            this.peekLength -= n;
            this.peekOffset = Math.max(0, this.peekOffset - n);
        } else {
            n = this.reader.read(buffer, offset, count);
            if (n == -1) {
                return -1;
            }
        }
        this.position += n;
        return n;
    }

    /** Copies the next count bytes after the peek position into buffer and moves the peek on. */
    public final void peekFully(byte[] buffer, int offset, int count) throws IOException {
        int end = this.peekOffset + count;
        if (end > this.peekBuffer.length) {
            this.peekBuffer = Arrays.copyOf(this.peekBuffer, Math.max(end, this.peekBuffer.length * 2));
        }
        while (this.peekLength < end) {
            int n = this.reader.read(this.peekBuffer, this.peekLength, end - this.peekLength);
            if (n == -1) {
                throw new EOFException();
            }
            this.peekLength += n;
        }
        System.arraycopy(this.peekBuffer, this.peekOffset, buffer, offset, count);
        this.peekOffset = end;
    }

    public final void resetPeekPosition() {
        this.peekOffset = 0;
    }
}
