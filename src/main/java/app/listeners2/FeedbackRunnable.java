/*
 * Shows or dismisses the feedback helper dialog of the feedback screen. Mode 0 shows it through
 * the activity's fragment manager, and any other mode dismisses it.
 */
package app.listeners2;

import app.audio.FeatureLogger;
import com.selviro.ai.ui.FeedbackActivity;

public final class FeedbackRunnable implements Runnable {
    public final int mode;
    public final FeedbackActivity activity;

    public FeedbackRunnable(FeedbackActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                FeedbackActivity feedbackActivity = activity;
                int i = FeedbackActivity.DEFAULT_CODE;
                feedbackActivity.feedbackHelper.show(feedbackActivity.getSupportFragmentManager(), feedbackActivity.tag);
                return;
            }
            default: {
                FeedbackActivity feedbackActivity = activity;
                int i = FeedbackActivity.DEFAULT_CODE;
                try {
                    // Any exception from the dismissal is logged with the activity tag and
                    // swallowed, so this path does not throw out of run().
                    feedbackActivity.feedbackHelper.dismissInternal(false, false);
                } catch (Exception e) {
                    FeatureLogger.logError(feedbackActivity.tag, e.getMessage());
                }
            }
        }
    }
}
