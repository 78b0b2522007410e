package launch;

import android.app.Activity;
import android.content.Intent;

/** Starts activities from an activity, so that their results come back to it. */
public final class ActivityStarter implements ads.ActivityStarter {
    public final Activity activity;

    public ActivityStarter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        this.activity.startActivityForResult(intent, requestCode);
    }
}
