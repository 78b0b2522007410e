package app.listeners2;

import com.selviro.ai.ui.CallTranslationActivity;

/** Kind 0 moves to the UI thread as kind 1, which scrolls the translation list to its newest item. */
public final class CallTranslationRunnable implements Runnable {
    public final CallTranslationActivity activity;
    public final int kind;

    public CallTranslationRunnable(CallTranslationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            activity.runOnUiThread(new CallTranslationRunnable(activity, 1));
            return;
        }
        // Nothing is scrolled once the binding is gone or the list is empty.
        if (activity.binding == null || activity.contentAdapter == null) {
            return;
        }
        int last = activity.contentAdapter.getItemCount() - 1;
        if (last >= 0) {
            activity.binding.rvContent.scrollToPosition(last);
        }
    }
}
