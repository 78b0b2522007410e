package intents;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

import launch.ActivityStarter;
import starter.ContextStarter;

/**
 * Opens a settings page for permissions. Such pages differ between vendors: when the intent
 * finds no activity, the plain intent carried in its "sub_intent" extra (if any) is tried next.
 */
public final class StartActivityHelper {
    public static final String SUB_INTENT = "sub_intent";

    private StartActivityHelper() {
    }

    public static boolean startActivity(ContextStarter starter, Intent intent) {
        for (Intent next = intent; next != null; next = next.getParcelableExtra(SUB_INTENT)) {
            try {
                starter.startActivity(next);
                return true;
            } catch (ActivityNotFoundException e) {
                Log.w("StartActivityHelper", "No activity for " + next, e);
            }
        }
        return false;
    }

    public static boolean startActivityForResult(ActivityStarter starter, Intent intent, int requestCode) {
        for (Intent next = intent; next != null; next = next.getParcelableExtra(SUB_INTENT)) {
            try {
                starter.startActivityForResult(next, requestCode);
                return true;
            } catch (ActivityNotFoundException e) {
                Log.w("StartActivityHelper", "No activity for " + next, e);
            }
        }
        return false;
    }
}
