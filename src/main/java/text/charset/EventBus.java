package text.charset;

import android.os.Handler;
import android.os.Looper;

import com.jieli.bluetooth.tool.callback.ObjectCallbackEvent;

import app.config.AuthCallback;
import dialog.DialogActionListener;
import telemetry.TaggedCallback;

/**
 * Merged holder; kind picks its use: 9 a message row binding (root, msgView), 12 the device-auth
 * callback of the image understanding screen (owner, value = its ActionCallback), 14 the camera
 * prompt of the settings screen (host, value = the scan intent), 15 a WeChat pay result event
 * (owner, data = BaseResp), -1 a picker host or App's music player (owner). Every instance can
 * post to the main thread.
 */
public class EventBus implements AuthCallback, DialogActionListener {
    public final int kind;
    public Object root;
    public Object msgView;
    public Object owner;
    public Object host;
    public Object value;
    public Object data;
    public Object handler;
    /** The music player's event handler, set by App when the main process starts. */
    public Object eventHandler;

    public EventBus(Object root, int kind, Object msgView) {
        this.kind = kind;
        this.root = root;
        this.msgView = msgView;
    }

    public EventBus(Object owner, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.host = owner;
        this.value = value;
        if (kind == 15) {
            this.data = value;
        }
    }

    public EventBus(Object owner) {
        this.kind = -1;
        this.owner = owner;
        this.host = owner;
    }

    private Handler mainHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return (Handler) handler;
    }

    public final boolean postDelayed(Runnable runnable, long delayMillis) {
        return mainHandler().postDelayed(runnable, delayMillis);
    }

    public final void removeCallbacks(Runnable runnable) {
        mainHandler().removeCallbacks(runnable);
    }

    public final void cancel(Runnable runnable) {
        removeCallbacks(runnable);
    }

    // Kind 12: TaggedCallback's default branch handles an EventBus holding (activity, callback).
    @Override
    public void onSuccess2() {
        new TaggedCallback(kind, this).onSuccess2();
    }

    @Override
    public void onFail(int code, String message) {
        new TaggedCallback(kind, this).onFail(code, message);
    }

    // Kind 14: ObjectCallbackEvent type 13 closes the prompt and, when confirmed, launches the scanner.
    @Override
    public void onPositive() {
        new ObjectCallbackEvent(this, 13, value).onDialogResult(true);
    }

    @Override
    public void onDismiss2() {
        new ObjectCallbackEvent(this, 13, value).onDialogResult(false);
    }
}
