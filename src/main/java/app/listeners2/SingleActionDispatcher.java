package app.listeners2;

import com.selviro.ai.ui.CallTranslationActivity;

/**
 * UI steps of the call translation screen's loading dialog (recordingState): kind 2 shows it,
 * kind 3 closes it when it is showing.
 */
public final class SingleActionDispatcher implements Runnable {
    public final CallTranslationActivity activity;
    public final int kind;

    public SingleActionDispatcher(CallTranslationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            if (!activity.recordingState.isAdded() && !activity.isFinishing()) {
                activity.recordingState.show(activity.p(), activity.tag);
            }
            return;
        }
        if (activity.recordingState.isAdded()) {
            activity.recordingState.dismissInternal(false, false);
        }
    }
}
