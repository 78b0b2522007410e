package threading;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler, shared process-wide (main and instance are the one holder). */
public final class MainThread {
    public static final MainThread main = new MainThread();
    public static final MainThread instance = main;

    public final Object handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }
}
