package app.listeners2;

import android.view.View;

import com.garnelix.audio.R;
import com.selviro.ai.ui.AIImageUnderstandingActivity;

/** Image understanding screen: 0 back, 1 clear the conversation (after confirmation). */
public final class AIImageUnderstandingClickListener implements View.OnClickListener {
    public final AIImageUnderstandingActivity activity;
    public final int kind;

    public AIImageUnderstandingClickListener(AIImageUnderstandingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.finish();
        } else {
            activity.showConfirmDialog(activity.getString(R.string.delete_confirm_tip), new ImageUnderstandingCallback(activity));
        }
    }
}
