package http;

import java.io.IOException;
import java.io.UncheckedIOException;

import okio.BufferedSource;

/** The body of an HTTP response, read once: as a source, as text, or through the cached reader. */
public final class ResponseBody {
    public final okhttp3.ResponseBody raw;
    /** The reader a converter made for this body, kept so later reads share it. */
    public CharsetReader reader;

    public ResponseBody(okhttp3.ResponseBody raw) {
        this.raw = raw;
    }

    /** The body's content type, or null when the response has none. */
    public final MediaType contentType() {
        okhttp3.MediaType type = this.raw.contentType();
        return type == null ? null : new MediaType(type);
    }

    public final BufferedSource source() {
        return this.raw.source();
    }

    /** The whole body as text (charset from the content type, UTF-8 by default); closes the body. */
    public final String string() {
        try {
            return this.raw.string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final void close() {
        this.raw.close();
    }
}
