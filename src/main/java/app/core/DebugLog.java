package app.core;

import app.audio.FeatureLogger;

/**
 * Small log and value helpers: a message with a return code goes to FeatureLogger's debug log;
 * 1-based state constants map to the values stored in preferences.
 */
public final class DebugLog {

    private DebugLog() {
    }

    /** Logs message + code under tag, e.g. "asr.arun ret:0". */
    public static void logValue(String message, int code, String tag) {
        FeatureLogger.logDebug(tag, message + code);
    }

    public static void logInt(String message, int code, String tag) {
        logValue(message, code, tag);
    }

    public static void print(String message, int code, String tag) {
        logValue(message, code, tag);
    }

    public static void info(String message, int code, String tag) {
        FeatureLogger.logInfo(tag, message + code);
    }

    public static void logWithCode(String message, int code, String tag) {
        logValue(message, code, tag);
    }

    /** Joins a label and a value for a log line. */
    public static String format(String prefix, Object value) {
        return prefix + value;
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String combine(String prefix, Object value) {
        return prefix + value;
    }

    /** The position (0, 1, ...) of a 1-based tab state (1 original text, 2 summary) in its switch. */
    public static int ordinal(int index) {
        return index - 1;
    }

    /** The states 1..count of a state set. */
    public static int[] values(int count) {
        int[] states = new int[count];
        for (int i = 0; i < count; i++) {
            states[i] = i + 1;
        }
        return states;
    }

    /** The value a 1-based state is stored as (state - 1). */
    public static int getValue(int state) {
        return state - 1;
    }

    public static int hashInt(int value) {
        return Integer.hashCode(value);
    }
}
