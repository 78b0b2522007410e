package ae;

import fe.w_2;

/** Media type parsing for request bodies. */
public final class k_2 {
    private k_2() {
    }

    /** Parses "type/subtype"; throws IllegalArgumentException for text that is not a media type. */
    public static w_2 K(String text) {
        if (text == null || !w_2.d.matcher(text.split(";", 2)[0].trim()).matches()) {
            throw new IllegalArgumentException("No valid media type: " + text);
        }
        return new w_2(text);
    }
}
