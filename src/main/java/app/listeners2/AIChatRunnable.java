/*
 * Scrolls the AI chat list to its newest item. Type 0 only hands a type 1 copy of itself to
 * runOnUiThread, so it can be started from any thread. Type 1 does the scroll, which touches
 * views.
 */
package app.listeners2;

import com.selviro.ai.ui.AIChatActivity;

import bindings.ActivityAiChatBinding;

public final class AIChatRunnable implements Runnable {

    public final int type;
    public final AIChatActivity activity;

    public AIChatRunnable(AIChatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                int INT = AIChatActivity.INITIAL_VALUE;
                activity.runOnUiThread(new AIChatRunnable(activity, 1));
                break;
            default:
                // Scroll the chat list to its last item
                int INT2 = AIChatActivity.INITIAL_VALUE;
                q2.a_2 vb = activity.binding;
                // With no binding there is no list to scroll, so the task returns without doing
                // anything.
                if (vb == null) return;
                ((ActivityAiChatBinding)vb).rvChat.scrollToPosition(activity.adapter.getItemCount() - 1);
                break;
        }
    }
}
