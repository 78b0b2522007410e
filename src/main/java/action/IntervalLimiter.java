package action;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.selviro.lib.util.LogUtil;

import app.thread.ThrowableStrategy;

/**
 * Small result handlers; kind picks the role. Kinds 0, 1 and 2 answer the earbuds' voice-mode
 * commands (0 set transparency level, 1 read the current mode, 2 set the ANC level) by logging
 * the outcome; kind 15 is the worker threads' strategy for an uncaught throwable: it is logged.
 */
public final class IntervalLimiter implements OnRcspActionCallback, ThrowableStrategy {
    public final int kind;

    public IntervalLimiter(int kind) {
        this.kind = kind;
    }

    private String command() {
        switch (this.kind) {
            case 0:
                return "setTransparentLevel";
            case 1:
                return "getCurrentVoiceMode";
            default:
                return "setAncLevel";
        }
    }

    @Override
    public void onSuccess(BluetoothDevice device, Object result) {
        LogUtil.info("DeviceModelJLImpl", command() + " onSuccess " + result);
    }

    @Override
    public void onError(BluetoothDevice device, BaseError error) {
        LogUtil.error("DeviceModelJLImpl", command() + " onError " + error);
    }

    @Override
    public void handleThrowable(Throwable t) {
        if (t != null && Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", t);
        }
    }
}
