// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): keeps listeners and delivers events to them on one handler thread.
package com.jieli.bluetooth.tool.callback;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CbBasicHelper<T> {
    /** One event: delivered to each listener in turn. */
    public interface ICallbackHandler<T> {
        void onCallback(T listener);
    }

    private final Handler handler;
    private final List<T> callbacks = new CopyOnWriteArrayList<>();

    public CbBasicHelper(Handler handler) {
        this.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
    }

    public boolean addCallback(T callback) {
        return callback != null && !callbacks.contains(callback) && callbacks.add(callback);
    }

    public boolean removeCallback(T callback) {
        return callbacks.remove(callback);
    }

    /** Delivers the event to every listener, at once when on the handler's thread, else through the handler. */
    public void postCbEvent(ICallbackHandler<T> event) {
        if (event == null) return;
        Runnable deliver = () -> {
            for (T callback : callbacks) event.onCallback(callback);
        };
        if (Looper.myLooper() == handler.getLooper()) deliver.run();
        else handler.post(deliver);
    }
}
