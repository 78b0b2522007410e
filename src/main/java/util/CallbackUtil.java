package util;

/** Runs a list's payload callback when there is one. */
public final class CallbackUtil {
    private CallbackUtil() {
    }

    public static void invoke(Object callback) {
        if (callback instanceof Runnable) {
            ((Runnable) callback).run();
        }
    }
}
