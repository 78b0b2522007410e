package androidx.activity;

import app.dialog.DeviceDialog;

/** Closes the device pop-up when its display time is up. */
public final class h_2 implements Runnable {
    public final DeviceDialog dialog;

    public h_2(DeviceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // The host may already have saved its state by the time the timer fires.
        dialog.dismissInternal(true, false);
    }
}
