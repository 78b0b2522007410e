/*
 * Runs one of three steps on the settings screen, picked by the action code: code 0 shows the
 * loading dialog, code 1 restarts the SDK, and any other code dismisses the loading dialog. Each
 * task does only its own step, so the order in which they run is set by whoever posts them.
 */
package app.listeners2;

import androidx.fragment.app.FragmentManager;
import app.audio.FeatureLogger;
import app.config.AuthManager;
import app.config.AuthManagerHolder;
import com.selviro.ai.FeatureAi;
import com.selviro.ai.ui.SettingsActivity;

public final class SettingsTask implements Runnable {
    public final int action;
    public final SettingsActivity activity;

    public SettingsTask(SettingsActivity settingsActivity, int action) { this.action = action; this.activity = settingsActivity; }

    @Override
    public final void run() {
        int h = action;
        SettingsActivity activity = this.activity;
        switch (h) {
            case 0:
                int mode = SettingsActivity.MODE_DEFAULT_INT;
                FragmentManager p = activity.p();
                String tag = activity.tag;
                activity.loadingDialog.show(p, tag);
                break;
            case 1:
                int flag = SettingsActivity.MODE_DEFAULT_INT;
                // dismissTip runs before the SDK calls and again after them, or twice in a row
                // when not authorized.
                activity.dismissTip();
                AuthManager authManager = AuthManagerHolder.INSTANCE;
                // Only when the auth manager reports authorization is the SDK uninitialized and
                // then initialized again with the same license.
                if (authManager.isAuthorized()) {
                    String licenseKey = authManager.license;
                    FeatureAi.getInstance().unInitSDK(licenseKey);
                    FeatureAi.getInstance().initSDK(licenseKey);
                }
                activity.dismissTip();
                break;
            default:
                int flag1 = SettingsActivity.MODE_DEFAULT_INT;
                activity.getClass();
                // Any exception from dismissInternal is logged with the activity tag and not
                // rethrown, so a failed dismissal ends the task quietly.
                try {
                    activity.loadingDialog.dismissInternal(false, false);
                } catch (Exception e) {
                    FeatureLogger.logError(activity.tag, e.getMessage());
                }
                break;
        }
    }
}
