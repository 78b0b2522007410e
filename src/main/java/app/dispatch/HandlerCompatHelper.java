package app.dispatch;

import android.os.Handler;
import android.os.Looper;

/** Handlers whose messages are not held back by sync barriers (API 28 and later). */
public final class HandlerCompatHelper {
    private HandlerCompatHelper() {
    }

    /** An asynchronous Handler on looper; callers check for API 28 first. */
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
