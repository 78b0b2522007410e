/*
 * Runs one of four free-talk screen tasks picked by kind. Kind 0 reposts kind 2 onto the UI
 * thread. Kind 1 dismisses the voice-level helper and logs any exception. Kind 2 scrolls the
 * conversation to its last item. Any other kind shows the voice-level helper.
 */
package app.listeners2;

import com.selviro.ai.ui.FreeTalkActivity;
import app.audio.FeatureLogger;
import databinding.FreeTalkBinding;

public final class FreeTalkRunnable implements Runnable {
    public final int kind;
    public final FreeTalkActivity activity;

    public FreeTalkRunnable(FreeTalkActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                int scrollState = FreeTalkActivity.NO_FLAG;
                activity.runOnUiThread(new FreeTalkRunnable(activity, 2));

                break;
            case 1:
                int dismissState = FreeTalkActivity.NO_FLAG;
                try {
                    activity.voiceLevelHelper.dismissInternal(false, false);
                } catch (Exception e) {
                    FeatureLogger.logError(activity.tag, e.getMessage());
                }
                break;
            case 2:
                int positionState = FreeTalkActivity.NO_FLAG;
                // The scroll happens only when the last index differs from pendingCount, so
                // repeated runs with an unchanged list do nothing. For example, 5 items give index
                // 4, which is stored and then scrolled to.
                if (activity.binding != null) {
                    int size = activity.conversationAdapter.getItemCount() - 1;
                    if (activity.pendingCount != size) {
                        activity.pendingCount = size;
                        ((FreeTalkBinding) activity.binding).rvConversation.scrollToPosition(size);
                    }
                }
                break;
            default:
                int showState = FreeTalkActivity.NO_FLAG;
                activity.voiceLevelHelper.show(activity.p(), activity.tag);
                break;
        }
    }
}
