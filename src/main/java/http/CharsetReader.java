package http;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okio.BufferedSource;

/** Reads a response body as text: a byte-order mark, when present, decides the charset, else the given one. */
public final class CharsetReader extends Reader {
    public final BufferedSource source;
    public final Charset charset;
    private Reader delegate;

    public CharsetReader(BufferedSource source, Charset charset) {
        this.source = source;
        this.charset = charset;
    }

    @Override
    public int read(char[] buffer, int offset, int length) throws IOException {
        if (this.delegate == null) {
            Charset actual = okhttp3.internal.Util.readBomAsCharset(this.source, this.charset);
            this.delegate = new InputStreamReader(this.source.inputStream(), actual);
        }
        return this.delegate.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        if (this.delegate != null) {
            this.delegate.close();
        } else {
            this.source.close();
        }
    }
}
