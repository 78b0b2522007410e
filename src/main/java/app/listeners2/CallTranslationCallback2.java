/*
 * Serves the call-translation activity in two roles: as a dialog listener, where confirming
 * finishes the activity and dismissing does nothing, and as a LiveData observer that switches the
 * speaker icon between the selected and muted drawables on each Boolean update.
 */
package app.listeners2;

import androidx.lifecycle.Observer;
import databinding.CallTranslationBinding;
import com.garnelix.audio.R;
import com.selviro.ai.ui.CallTranslationActivity;
import dialog.DialogActionListener;

public final class CallTranslationCallback2 implements DialogActionListener, Observer {
    public final CallTranslationActivity activity;
    public CallTranslationCallback2(CallTranslationActivity activity) { this.activity = activity; }

    @Override
    public final void onDismiss2() { }

    @Override
    public final void onPositive() {
        activity.finish();
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        int i = CallTranslationActivity.STATE_IDLE;
        ((CallTranslationBinding) activity.binding).speakerIcon.setImageResource(bool.booleanValue() ? R.drawable.ai_ic_speaker_selected : R.drawable.ai_ic_speaker_mute);
    }
}
