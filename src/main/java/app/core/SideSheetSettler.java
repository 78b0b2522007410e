package app.core;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import app.device.DispatchRunnable;

/**
 * Two uses. A location API call and its builder: client (the remote call), features, options
 * (resolve missing features automatically) and the method code. A side sheet settler: while
 * the sheet's drag helper settles, DispatchRunnable kind 17 runs again until the sheet
 * reaches targetState.
 */
public final class SideSheetSettler {
    public Object client;
    public Feature[] features;
    public boolean options = true;
    public int code;

    public Object behavior;
    public int targetState;
    public boolean pending;
    private Handler handler;

    /** A builder (the argument is unused: the call parts are set afterwards). */
    public SideSheetSettler(Object unused) {
    }

    /** The call built from builder. */
    public SideSheetSettler(SideSheetSettler builder, Feature[] features, boolean options, int code) {
        this.client = builder.client;
        this.features = features;
        this.options = options;
        this.code = code;
    }

    /** Runs one settle step on the next main-thread turn, unless one is already waiting. */
    public void scheduleSettle(int state) {
        this.targetState = state;
        if (pending) {
            return;
        }
        pending = true;
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(new DispatchRunnable(17, this));
    }
}
