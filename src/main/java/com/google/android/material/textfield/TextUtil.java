package com.google.android.material.textfield;

/** Text checks for recognition and translation results. */
public final class TextUtil {
    private TextUtil() {
    }

    /** True for null, empty or blank text. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /**
     * Recognized speech made into a question: leading punctuation is dropped, runs of blanks
     * become one space and the ends are trimmed; null gives "".
     */
    public static String cleanText(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        boolean blank = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                blank = sb.length() > 0;
            } else if (sb.length() > 0 || !TextHelper.isPunctuation(c)) {
                if (blank) {
                    sb.append(' ');
                }
                blank = false;
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
