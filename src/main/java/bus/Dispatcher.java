package bus;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs the music service's callbacks on the main thread. */
public final class Dispatcher implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        this.handler.post(command);
    }
}
