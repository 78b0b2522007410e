package text.charset;

import android.os.Handler;
import android.os.Looper;

/** The process-wide main-thread poster (DefaultInstanceHolder.instance). */
public final class SharedState extends EventBus {
    public SharedState() {
        super((Object) null);
        this.handler = new Handler(Looper.getMainLooper());
    }
}
