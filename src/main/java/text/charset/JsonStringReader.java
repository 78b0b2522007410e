package text.charset;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

/** Reads JSON text from the source's text form (a string or other character sequence). */
public final class JsonStringReader extends Reader {
    private final StringReader delegate;

    public JsonStringReader(Object source) {
        delegate = new StringReader(String.valueOf(source));
    }

    @Override
    public int read(char[] buffer, int offset, int length) throws IOException {
        return delegate.read(buffer, offset, length);
    }

    @Override
    public void close() {
        delegate.close();
    }
}
