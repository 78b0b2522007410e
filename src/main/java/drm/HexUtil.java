package drm;

import android.os.Looper;

/** Thread checks of the media and camera code. */
public final class HexUtil {
    private HexUtil() {
    }

    /** Throws when not called on the main thread. */
    public static void assertMainThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
