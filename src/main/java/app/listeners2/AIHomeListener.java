/*
 * Connects the AI home screen's dialog and connection callbacks to AIHomeActivity, and the kind
 * field picks the task code that is passed on. On timeout, and only when checkConnectionState
 * returns false, the activity runs an auth check with a TaskCallbacks built from that code and
 * this listener. A positive dialog action starts an auth task with code 11. openTargetActivity
 * opens one of three translation screens chosen by case number.
 */
package app.listeners2;

import app.ai.TaskCallbacks;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.MachineTranslationActivity;
import com.selviro.ai.ui.SimulInterpActivity;
import dialog.DialogActionListener;
import app.util.ActivityContextHelper;

public final class AIHomeListener implements ConnectionCallback, DialogActionListener, PlaybackEvents {
    
    public final int kind;
    public final AIHomeActivity activity;
    

    @Override
    public final void onStart2() {
    }

    @Override
    public final void onDismiss2() {
    }

    @Override
    public final void onTimeout() {
        // Kinds 0, 1 and 2 map to codes 7, 8 and 10, and every other kind maps to 12. Example: for
        // kind 1, if checkConnectionState() returns false the listener passes TaskCallbacks(8,
        // this); if it returns true, nothing runs.
        if (kind == 0) {
            if (!activity.checkConnectionState()) {
                activity.runAfterAuthCheck(new TaskCallbacks(7, this));
            }
        } else if (kind == 1) {
            if (!activity.checkConnectionState()) {
                activity.runAfterAuthCheck(new TaskCallbacks(8, this));
            }
        } else if (kind == 2) {
            if (!activity.checkConnectionState()) {
                activity.runAfterAuthCheck(new TaskCallbacks(10, this));
            }
        } else if (!activity.checkConnectionState()) {
            activity.runAfterAuthCheck(new TaskCallbacks(12, this));
        }
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onPositive() {
        activity.runAuthTask(new TaskCallbacks(11, this));
    }
    
    /**
     * Case 0 opens conversation translation, 1 opens simultaneous interpretation and 2 opens
     * machine translation; any other number opens nothing.
     */
    public final void openTargetActivity(int caseNumber) {
        if (caseNumber == 0) {
            ActivityContextHelper.launch(activity, ConvTranslationActivity.class);
        } else if (caseNumber == 1) {
            ActivityContextHelper.launch(activity, SimulInterpActivity.class);
        } else if (caseNumber == 2) {
            ActivityContextHelper.launch(activity, MachineTranslationActivity.class);
        }
    }
    
    public AIHomeListener(AIHomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
