package w;

import java.util.regex.Pattern;

/** Text checks. */
public final class f_2 {
    private f_2() {
    }

    /** True when the whole text matches regex; false for null text. */
    public static boolean q(CharSequence text, String regex) {
        return text != null && Pattern.matches(regex, text);
    }
}
