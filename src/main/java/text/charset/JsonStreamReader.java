package text.charset;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/** Reads JSON text from a byte stream source (UTF-8) or a character stream source. */
public final class JsonStreamReader extends Reader {
    private final Reader delegate;

    public JsonStreamReader(Object source) {
        if (source instanceof InputStream) {
            delegate = new InputStreamReader((InputStream) source, StandardCharsets.UTF_8);
        } else if (source instanceof Reader) {
            delegate = (Reader) source;
        } else {
            throw new IllegalArgumentException("Not a stream: " + source);
        }
    }

    @Override
    public int read(char[] buffer, int offset, int length) throws IOException {
        return delegate.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
