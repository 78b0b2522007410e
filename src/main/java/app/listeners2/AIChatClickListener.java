/*
 * Handles two kinds of click on the AI chat screen, chosen by the type passed in: type 0 closes
 * the activity, and any other type opens the activity's confirmation dialog before the chat is
 * deleted.
 */
package app.listeners2;

import android.view.View;

import com.garnelix.audio.R;
import com.selviro.ai.ui.AIChatActivity;

import app.ai.TaskCallbacks;
import dialog.ConfirmDialogFragment;

public final class AIChatClickListener implements View.OnClickListener {

    public final int type;
    public final AIChatActivity activity;

    public AIChatClickListener(AIChatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                int INT = AIChatActivity.INITIAL_VALUE;
                activity.finish();
                break;
            default:
                // Ask for confirmation before deleting the chat
                ConfirmDialogFragment dialog = activity.sendQueue;
                // The dialog is filled in and shown only when it is not already on screen, so a
                // second tap while it is open does nothing.
                if (!dialog.isShowing()) {
                    dialog.title = activity.getString(R.string.ai_tip);
                    dialog.message = activity.getString(R.string.delete_confirm_tip);
                    dialog.listener = new TaskCallbacks(4, activity);
                    dialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
                break;
        }
    }
}
