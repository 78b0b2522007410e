package app.work;

/** Log tags of the background-work code: "WM-" plus the name, cut to Android's 23-character limit. */
public final class WorkLogger {
    private static final String PREFIX = "WM-";
    private static final int MAX_TAG_LENGTH = 23;

    public static String tagWithPrefix(String tag) {
        String full = PREFIX + tag;
        return full.length() > MAX_TAG_LENGTH ? full.substring(0, MAX_TAG_LENGTH) : full;
    }
}
