/*
 * Routes AI home menu actions. The action id fixed at construction picks which retry tag onTimeout
 * uses, and openActivityByIndex maps an index to one of three translation screens. onTimeout
 * checks the host activity's connection state; only when that check fails does it hand
 * runAfterAuthCheck a TaggedCallback that wraps this listener, so the action can come back through
 * it.
 */
package app.listeners2;

import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.MachineTranslationActivity;
import com.selviro.ai.ui.SimulInterpActivity;
import app.util.ActivityContextHelper;

public final class AIHomeMenuListener implements ConnectionCallback {
    public final int actionId;
    public final AIHomeActivity activity;

    public AIHomeMenuListener(AIHomeActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onTimeout() {
        // Each action id gets its own tag: 0 uses 22, 1 uses 24, and every other id uses 25. A
        // connected activity leaves the switch with no further work here.
        switch(this.actionId) {
            case 0:
                int mode = AIHomeActivity.INITIAL_MODE;
                if (!this.activity.checkConnectionState()) {
                    this.activity.runAfterAuthCheck(new telemetry.TaggedCallback(22, this));
                    return;
                }
                break;
            case 1:
                mode = AIHomeActivity.INITIAL_MODE;
                if (!this.activity.checkConnectionState()) {
                    this.activity.runAfterAuthCheck(new telemetry.TaggedCallback(24, this));
                    return;
                }
                break;
            default:
                mode = AIHomeActivity.INITIAL_MODE;
                if (!this.activity.checkConnectionState()) {
                    this.activity.runAfterAuthCheck(new telemetry.TaggedCallback(25, this));
                    return;
                }
        }

    }

    @Override
    public final void onStart2() {
    }

    /**
     * Index 0 opens conversation translation, 1 simultaneous interpretation and 2 machine
     * translation. Any other index, such as -1 or 3, opens nothing.
     */
    public final void openActivityByIndex(int index) {
        if (index == 0) {
            ActivityContextHelper.startActivity(this.activity, ConvTranslationActivity.class);
        } else if (index == 1) {
            ActivityContextHelper.startActivity(this.activity, SimulInterpActivity.class);
        } else if (index == 2) {
            ActivityContextHelper.startActivity(this.activity, MachineTranslationActivity.class);
        }

    }
}
