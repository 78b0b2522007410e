package com.google.android.material.textfield;

/** Text checks for recognized and typed text. */
public final class TextHelper {
    private TextHelper() {
    }

    /** True for null, empty or blank text. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /**
     * Recognition text as shown in a list: leading punctuation and blanks (left over where a
     * sentence was cut) are dropped and the rest trimmed; null gives "".
     */
    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        int start = 0;
        while (start < text.length() && (isPunctuation(text.charAt(start)) || Character.isWhitespace(text.charAt(start)))) {
            start++;
        }
        return text.substring(start).trim();
    }

    static boolean isPunctuation(char c) {
        switch (Character.getType(c)) {
            case Character.OTHER_PUNCTUATION:
            case Character.START_PUNCTUATION:
            case Character.END_PUNCTUATION:
            case Character.DASH_PUNCTUATION:
            case Character.CONNECTOR_PUNCTUATION:
            case Character.INITIAL_QUOTE_PUNCTUATION:
            case Character.FINAL_QUOTE_PUNCTUATION:
                return true;
            default:
                return false;
        }
    }
}
