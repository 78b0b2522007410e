package http;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

/** A content type such as "application/json; charset=utf-8" (OkHttp's media type). */
public final class MediaType {
    /** type/subtype, each an RFC 7230 token. */
    public static final Pattern TYPE_PATTERN = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
    public final okhttp3.MediaType delegate;

    public MediaType(okhttp3.MediaType delegate) {
        this.delegate = delegate;
    }

    /** Parses a content type; throws IllegalArgumentException when it is not one. */
    public static MediaType get(String value) {
        return new MediaType(okhttp3.MediaType.get(value));
    }

    /** The charset parameter, or defaultValue when there is none or it is not supported. */
    public final Charset charset(Charset defaultValue) {
        return this.delegate.charset(defaultValue);
    }

    @Override
    public String toString() {
        return this.delegate.toString();
    }
}
