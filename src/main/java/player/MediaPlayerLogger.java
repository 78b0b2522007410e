package player;

import android.util.Log;

/** Log lines of the media player helper. */
public final class MediaPlayerLogger {
    private MediaPlayerLogger() {
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
