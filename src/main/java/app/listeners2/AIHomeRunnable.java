/*
 * Runs one of three UI actions on the AI home activity, chosen by the mode. Mode 0 refreshes the
 * visibility of the overseas and call-translation views from the shared settings and auth manager,
 * mode 1 shows the loading dialog, and any other mode hides it. Mode 0 casts the activity's
 * binding to AiHomeBinding, so it expects that layout to be bound.
 */
package app.listeners2;

import android.view.View;

import app.audio.FeatureLogger;
import app.config.AppSettings;
import app.config.AuthManager;
import app.config.AuthManagerHolder;
import app.config.SettingsHolder;
import app.constants.Constants;
import databinding.AiHomeBinding;
import com.selviro.ai.ui.AIHomeActivity;

public final class AIHomeRunnable implements Runnable {
    public final int mode;
    public final AIHomeActivity activity;

    public AIHomeRunnable(AIHomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                AIHomeActivity homeActivity = activity;
                int i = AIHomeActivity.INITIAL_MODE;
                View overseasView = ((AiHomeBinding) homeActivity.binding).overseasView;
                AppSettings settings = SettingsHolder.instance;
                // The overseas view is visible only when the overseas setting is false, and it is
                // hidden when that setting is true.
                overseasView.setVisibility(settings.overseas ? View.GONE : View.VISIBLE);
                View callTransView = ((AiHomeBinding) homeActivity.binding).callTransView;
                // The call-translation view stays hidden unless VIP is active and the auth manager
                // reports a nonzero calltransType.
                int visibility = View.GONE;
                if (settings.vipActive) {
                    AuthManager authManager = AuthManagerHolder.INSTANCE;
                    // The raw calltransType is logged before the decision, so the log shows the
                    // value even when it leaves the view hidden.
                    FeatureLogger.logDebug("AuthManager", "isSupportCallTrans " + authManager.calltransType);
                    int supportCallTrans = authManager.calltransType;
                    String tag = Constants.TAG;
                    if (supportCallTrans != 0) {
                        visibility = View.VISIBLE;
                    }
                }
                callTransView.setVisibility(visibility);
                return;
            }
            case 1: {
                AIHomeActivity homeActivity = activity;
                int i = AIHomeActivity.INITIAL_MODE;
                homeActivity.showLoadingDialog();
                return;
            }
            default: {
                AIHomeActivity homeActivity = activity;
                int i = AIHomeActivity.INITIAL_MODE;
                homeActivity.hideLoadingDialog();
            }
        }
    }
}
