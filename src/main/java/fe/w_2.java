package fe;

import java.util.regex.Pattern;

import okhttp3.MediaType;

/** A parsed media type such as "image/*", for request bodies. */
public final class w_2 {
    /** type "/" subtype, each a token. */
    public static final Pattern d = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    public final String text;
    public final MediaType mediaType;

    public w_2(String text) {
        this.text = text;
        this.mediaType = MediaType.parse(text);
    }

    @Override
    public String toString() {
        return text;
    }
}
