package net;

import app.ext.IntervalLimiter;
import http.MediaType;

/** Parses a media type string such as "image/*" for a request body part. */
public final class MediaTypeParser {
    private MediaTypeParser() {
    }

    public static MediaType parse(String mediaType) {
        return IntervalLimiter.toMediaType(mediaType);
    }
}
