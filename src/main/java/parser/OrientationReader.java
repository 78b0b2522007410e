package parser;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import imagepool.ParserPool;

/**
 * The image data of a file descriptor, read from its start for the orientation parsers; reset
 * rewinds the descriptor, so each parser reads from the first byte again.
 */
public final class OrientationReader extends InputStream {
    public final ParcelFileDescriptorRewinder rewinder;
    public final ParserPool pool;
    private InputStream in;

    public OrientationReader(ParcelFileDescriptorRewinder rewinder, ParserPool pool) {
        this.rewinder = rewinder;
        this.pool = pool;
    }

    // The FileInputStream is never closed: closing it would close the shared descriptor.
    private InputStream stream() throws IOException {
        if (in == null) {
            in = new BufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()));
        }
        return in;
    }

    @Override
    public int read() throws IOException {
        return stream().read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return stream().read(b, off, len);
    }

    @Override
    public long skip(long n) throws IOException {
        return stream().skip(n);
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    /** Only the start can be marked: reset always goes back to the first byte. */
    @Override
    public void mark(int readLimit) {
    }

    @Override
    public void reset() {
        in = null;
    }
}
