package ae;

import java.util.regex.Pattern;

import okhttp3.MediaType;

/** Media type parsing for request bodies. */
public final class k_2 {
    /** type "/" subtype, each a token. */
    public static final Pattern d = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    private k_2() {
    }

    /** Parses "type/subtype"; throws IllegalArgumentException for text that is not a media type. */
    public static MediaType K(String text) {
        if (text == null || !d.matcher(text.split(";", 2)[0].trim()).matches()) {
            throw new IllegalArgumentException("No valid media type: " + text);
        }
        return MediaType.parse(text);
    }
}
