package app.httputil;

import app.http.ContentType;

/** Parses content type strings. */
public final class ContentTypeParser {
    private ContentTypeParser() {
    }

    /** The content type, or null when value is not one. */
    public static ContentType parse(String value) {
        okhttp3.MediaType type = okhttp3.MediaType.parse(value);
        return type == null ? null : new ContentType(type);
    }
}
