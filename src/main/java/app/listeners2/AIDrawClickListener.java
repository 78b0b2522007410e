/*
 * Handles clicks on two AIDrawActivity controls, chosen by the action code given at construction:
 * action 0 closes the activity, and any other value opens the activity's delete confirmation
 * dialog with an AIDrawResultHandler for the same activity as its listener.
 */
package app.listeners2;

import android.view.View;

import com.garnelix.audio.R;
import com.selviro.ai.ui.AIDrawActivity;
import dialog.ConfirmDialogFragment;

public final class AIDrawClickListener implements View.OnClickListener {

    public final int action;
    public final AIDrawActivity activity;

    public AIDrawClickListener(AIDrawActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int a = this.action;
        AIDrawActivity act = this.activity;
        switch(a) {
            case 0: {
                int defaultMode = AIDrawActivity.DEFAULT_MODE;
                act.finish();
                break;
            }
            default:
                ConfirmDialogFragment dialog = act.confirmDialog;
                // The activity keeps one dialog instance, so it is reused and shown only when not
                // already added; a second tap while it is up does nothing.
                if (!dialog.isAdded()) {
                    dialog.title = act.getString(R.string.ai_tip);
                    dialog.message = act.getString(R.string.delete_confirm_tip);
                    dialog.listener = new AIDrawResultHandler(act);
                    dialog.show(act.p(), act.tag);
                }
        }
    }
}
