package image;

import java.io.BufferedInputStream;
import java.io.InputStream;

import imagepool.ParserPool;

/** A buffered stream over image data for the header parsers, with its buffer taken from the pool. */
public final class BufferedImageStream extends BufferedInputStream {
    private static final int BUFFER_SIZE = 64 * 1024;
    public final ParserPool pool;

    public BufferedImageStream(InputStream in, ParserPool pool) {
        super(in, 1);
        this.pool = pool;
        this.buf = pool != null ? pool.get(BUFFER_SIZE) : new byte[BUFFER_SIZE];
    }

    /**
     * Gives the buffer back to the pool without closing the underlying stream (which may share a
     * file descriptor that is still in use); the stream cannot be read afterwards.
     */
    public synchronized void release() {
        byte[] buffer = buf;
        buf = null;
        if (buffer != null && pool != null) {
            pool.put(buffer);
        }
    }
}
