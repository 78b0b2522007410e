package b3;

/** Text checks. */
public final class d_2 {
    private d_2() {
    }

    /** True for null text or text of whitespace only. */
    public static boolean d0(String text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
