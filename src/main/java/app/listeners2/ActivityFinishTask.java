package app.listeners2;

import android.app.Activity;

/** Closes its screen when run (after a dialog or result that ends the screen). */
public final class ActivityFinishTask implements Runnable {
    public final Activity activity;

    public ActivityFinishTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
