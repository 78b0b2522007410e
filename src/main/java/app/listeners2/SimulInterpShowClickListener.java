/*
 * Handles two clicks on the interpretation detail screen by action code: 0 closes the activity,
 * and any other value asks for delete confirmation through the activity's dialog.
 */
package app.listeners2;

import android.view.View;

import app.ai.TaskCallbacks;
import com.garnelix.audio.R;
import com.selviro.ai.ui.SimulInterpShowActivity;
import dialog.ConfirmDialogFragment;

public final class SimulInterpShowClickListener implements View.OnClickListener {

    public final int action;
    public final SimulInterpShowActivity activity;

    public SimulInterpShowClickListener(SimulInterpShowActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int a = this.action;
        SimulInterpShowActivity act = this.activity;
        switch(a) {
            case 0: {
                int defaultValue = SimulInterpShowActivity.DEFAULT_VALUE;
                act.finish();
                break;
            }
            default:
                ConfirmDialogFragment dialog = act.dialog;
                // The dialog is reused and shown only when not already added, and its listener is
                // replaced with TaskCallbacks(25, act) before each show.
                if (!dialog.isAdded()) {
                    dialog.title = act.getString(R.string.ai_tip);
                    dialog.message = act.getString(R.string.delete_confirm_tip);
                    dialog.listener = new TaskCallbacks(25, act);
                    dialog.show(act.p(), act.tag);
                }
        }
    }
}
