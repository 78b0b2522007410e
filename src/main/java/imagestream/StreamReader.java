package imagestream;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * A stream that keeps every byte it has read in data, so that it can be rewound to its start
 * (reset) and read again: each image header parser and the decoder read the same stream.
 */
public final class StreamReader extends FilterInputStream {
    public byte[] data = new byte[64 * 1024];
    /** How many bytes of data hold stream content. */
    public int count;
    /** The next byte read comes from data[position]. */
    public int position;
    private int markPosition;

    public StreamReader(InputStream in) {
        super(in);
    }

    private boolean fill() throws IOException {
        if (this.count == this.data.length) {
            this.data = Arrays.copyOf(this.data, this.data.length * 2);
        }
        int n = this.in.read(this.data, this.count, this.data.length - this.count);
        if (n <= 0) {
            return false;
        }
        this.count += n;
        return true;
    }

    @Override
    public synchronized int read() throws IOException {
        while (this.position >= this.count) {
            if (!fill()) {
                return -1;
            }
        }
        return this.data[this.position++] & 0xFF;
    }

    @Override
    public synchronized int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        while (this.position >= this.count) {
            if (!fill()) {
                return -1;
            }
        }
        int n = Math.min(length, this.count - this.position);
        System.arraycopy(this.data, this.position, buffer, offset, n);
        this.position += n;
        return n;
    }

    @Override
    public synchronized long skip(long n) throws IOException {
        long skipped = 0;
        while (skipped < n && (this.position < this.count || fill())) {
            int step = (int) Math.min(n - skipped, this.count - this.position);
            this.position += step;
            skipped += step;
        }
        return skipped;
    }

    @Override
    public synchronized int available() throws IOException {
        return (this.count - this.position) + this.in.available();
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public synchronized void mark(int readLimit) {
        this.markPosition = this.position;
    }

    /** Goes back to the mark, the start of the stream unless mark was called. */
    @Override
    public synchronized void reset() {
        this.position = this.markPosition;
    }
}
