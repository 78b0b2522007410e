/*
 * Observer for the conversation translation screen, with the kind of data picked by the
 * constructor type. Type 0 receives the message list and type 1 a volume reading as a Double. Any
 * other type receives an ErrorMsg, which is shown as a toast.
 */
package app.listeners2;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import com.garnelix.audio.R;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.ui.ConvTranslationActivity;

import java.util.List;

import databinding.ConvTranslationBinding;
import app.work.ToastHelper;

public final class ConvTranslationObserver implements Observer {

    public final int type;
    public final ConvTranslationActivity activity;

    public ConvTranslationObserver(ConvTranslationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                List messages = (List) value;
                int INT = ConvTranslationActivity.DEFAULT_MODE;
                boolean empty = messages.isEmpty();
                // An empty list shows the placeholder; otherwise the placeholder is made INVISIBLE
                // rather than GONE, so it still takes up its space in the layout.
                if (empty) {
                    ((ConvTranslationBinding)activity.binding).layoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    ((ConvTranslationBinding)activity.binding).layoutEmpty.setVisibility(View.INVISIBLE);
                }
                activity.messageAdapter.c(messages);
                // The 100 ms delay starts after the adapter has been given the list, so uiObserver
                // runs only once the new list has been handed over.
                activity.mainHandler.postDelayed(activity.uiObserver, 100L);
                break;
            case 1:
                // Map the input volume to a level icon
                Double d = (Double) value;
                int INT2 = ConvTranslationActivity.DEFAULT_MODE;
                // The thresholds are half-open. Below 50 gives level 0, 50 to below 60 gives level
                // 1, 60 to below 70 gives level 2, and 70 or more gives level 3; for example, 65.0
                // shows the level 2 image.
                if (d < 50.0) {
                    ((ConvTranslationBinding)activity.binding).ivVoiceLevel.setImageResource(R.drawable.image_voice_level_0);
                } else if (d < 60.0) {
                    ((ConvTranslationBinding)activity.binding).ivVoiceLevel.setImageResource(R.drawable.image_voice_level_1);
                } else if (d < 70.0) {
                    ((ConvTranslationBinding)activity.binding).ivVoiceLevel.setImageResource(R.drawable.image_voice_level_2);
                } else {
                    ((ConvTranslationBinding)activity.binding).ivVoiceLevel.setImageResource(R.drawable.image_voice_level_3);
                }
                break;
            default:
                ErrorMsg msg = (ErrorMsg) value;
                int INT3 = ConvTranslationActivity.DEFAULT_MODE;
                Context c = activity;
                String s = msg.toString();
                ToastHelper.showToast(c, s);
                break;
        }
    }
}
