/*
 * Observes four LiveData streams of the call transcript summary screen with one class. The action
 * id picks how each value is cast and applied: 0 submits a list to the adapter, 1 sets the summary
 * text, 2 sets the title text, and any other id treats the value as an audio file path.
 */
package app.listeners2;

import androidx.lifecycle.Observer;

import databinding.CallTransSummaryBinding;
import com.google.android.material.textfield.e_2;
import com.selviro.ai.ui.CallTransSummaryActivity;
import app.audio.FeatureLogger;

import java.util.List;

public final class CallTransSummaryObserver implements Observer<Object> {
    public final int actionId;
    public final CallTransSummaryActivity activity;

    public CallTransSummaryObserver(CallTransSummaryActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object data) {
        switch(this.actionId) {
            case 0:
                List list = (List)data;
                this.activity.adapter.submitList(list);
                return;
            case 1:
                String str = (String)data;
                int i = CallTransSummaryActivity.NONE;
                ((CallTransSummaryBinding) this.activity.binding).tvSummary.setText(str);
                return;
            case 2:
                String summary = (String)data;
                int state = CallTransSummaryActivity.NONE;
                ((CallTransSummaryBinding) this.activity.binding).tvTitle.setText(summary);
                return;
            default:
                String text = (String)data;
                int initial = CallTransSummaryActivity.NONE;
                this.activity.getClass();
                FeatureLogger.logDebug(this.activity.TAG, "audioFilePath: " + text);
                // The player layout becomes visible (0 is View.VISIBLE) and the player is prepared
                // only when the e_2.L check on the path is false; otherwise the layout stays as it
                // was.
                if (!e_2.L(text)) {
                    ((CallTransSummaryBinding) this.activity.binding).layoutPlayer.setVisibility(0);
                    this.activity.player.setDataSourceAndPrepare(text);
                }

        }
    }
}
