package app.ext;

import http.MediaType;

/** String extensions for HTTP requests. */
public final class IntervalLimiter {
    private IntervalLimiter() {
    }

    /** The media type the string names; throws IllegalArgumentException when it names none. */
    public static MediaType toMediaType(String value) {
        return MediaType.get(value);
    }
}
