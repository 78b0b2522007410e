/*
 * UI tasks for the conversation translation screen, picked by the type given at construction. Type
 * 0 re-posts type 1 to the UI thread, and type 1 scrolls the message list to its last item when
 * that position has changed. Types 2 and 3 end and start recording on the output side, while type
 * 4 and the default do the same for the input side. Each start dims or disables the language
 * controls and the other side's talk button, and the matching end restores them to full opacity
 * and enabled.
 */
package app.listeners2;

import android.view.View;

import com.garnelix.audio.R;
import com.selviro.ai.ui.ConvTranslationActivity;

import databinding.ConvTranslationBinding;

public final class ConvTranslationRunnable implements Runnable {

    public final int type;
    public final ConvTranslationActivity activity;

    public ConvTranslationRunnable(ConvTranslationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                int INT = ConvTranslationActivity.DEFAULT_MODE;
                // Type 0 can run on any thread, because it only hands a type 1 task to
                // runOnUiThread, and type 1 is the one that touches views.
                activity.runOnUiThread(new ConvTranslationRunnable(activity, 1));
                break;
            case 1:
                // Scroll to the newest message only when the last position changed
                int INT2 = ConvTranslationActivity.DEFAULT_MODE;
                // With no binding there are no views to scroll, so nothing happens.
                if (activity.binding == null) return;
                int lastPos = activity.messageAdapter.getItemCount() - 1;
                // Here speakerMode holds the last position scrolled to, so a run with an unchanged
                // item count skips the scroll. For example, with 5 items lastPos is 4: the first
                // run scrolls to 4 and stores it, and the next run with 5 items does nothing. An
                // empty list gives -1.
                if (activity.speakerMode != lastPos) {
                    activity.speakerMode = lastPos;
                    ((ConvTranslationBinding)activity.binding).rvMessages.scrollToPosition(lastPos);
                }
                break;
            case 2:
                int INT3 = ConvTranslationActivity.DEFAULT_MODE;
                // Ends output-side recording: the output recording view is hidden, the output talk
                // icon goes back to normal, and every control dimmed or disabled by type 3 returns
                // to alpha 1.0 and enabled.
                ConvTranslationBinding binding = (ConvTranslationBinding)activity.binding;
                binding.viewRecordingOut.setVisibility(View.GONE);
                ((ConvTranslationBinding)activity.binding).ivTalkOut.setImageResource(R.drawable.ai_ic_talk_normal);
                ((ConvTranslationBinding)activity.binding).layoutLanguage.setAlpha(1.0f);
                ((ConvTranslationBinding)activity.binding).layoutLangIn.setEnabled(true);
                ((ConvTranslationBinding)activity.binding).layoutLangOut.setEnabled(true);
                ((ConvTranslationBinding)activity.binding).ivSwap.setEnabled(true);
                ((ConvTranslationBinding)activity.binding).ivTalkIn.setEnabled(true);
                ((ConvTranslationBinding)activity.binding).ivTalkIn.setAlpha(1.0f);
                ((ConvTranslationBinding)activity.binding).tvTalkLangIn.setAlpha(1.0f);
                break;
            case 3:
                int INT4 = ConvTranslationActivity.DEFAULT_MODE;
                // Starts output-side recording: the output recording view is shown and the talk
                // icon changes to pressed. The language bar, both pickers, the swap button and the
                // input talk button are dimmed to alpha 0.35 or disabled.
                ConvTranslationBinding binding2 = (ConvTranslationBinding)activity.binding;
                binding2.viewRecordingOut.setVisibility(View.VISIBLE);
                ((ConvTranslationBinding)activity.binding).ivTalkOut.setImageResource(R.drawable.ai_ic_talk_pressed);
                ((ConvTranslationBinding)activity.binding).layoutLanguage.setAlpha(0.35f);
                ((ConvTranslationBinding)activity.binding).layoutLangIn.setEnabled(false);
                ((ConvTranslationBinding)activity.binding).layoutLangOut.setEnabled(false);
                ((ConvTranslationBinding)activity.binding).ivSwap.setEnabled(false);
                ((ConvTranslationBinding)activity.binding).ivTalkIn.setEnabled(false);
                ((ConvTranslationBinding)activity.binding).ivTalkIn.setAlpha(0.35f);
                ((ConvTranslationBinding)activity.binding).tvTalkLangIn.setAlpha(0.35f);
                break;
            case 4:
                int INT5 = ConvTranslationActivity.DEFAULT_MODE;
                // The input-side start mirrors type 3 for the output controls, and it also dims
                // and disables the clear button, which the output-side start leaves alone.
                ConvTranslationBinding binding3 = (ConvTranslationBinding)activity.binding;
                binding3.viewRecordingIn.setVisibility(View.VISIBLE);
                ((ConvTranslationBinding)activity.binding).ivTalkIn.setImageResource(R.drawable.ai_ic_talk_pressed);
                ((ConvTranslationBinding)activity.binding).layoutLanguage.setAlpha(0.35f);
                ((ConvTranslationBinding)activity.binding).layoutLangIn.setEnabled(false);
                ((ConvTranslationBinding)activity.binding).layoutLangOut.setEnabled(false);
                ((ConvTranslationBinding)activity.binding).ivSwap.setEnabled(false);
                ((ConvTranslationBinding)activity.binding).ivTalkOut.setEnabled(false);
                ((ConvTranslationBinding)activity.binding).ivTalkOut.setAlpha(0.35f);
                ((ConvTranslationBinding)activity.binding).tvTalkLangOut.setAlpha(0.35f);
                ((ConvTranslationBinding)activity.binding).ivClear.setAlpha(0.35f);
                ((ConvTranslationBinding)activity.binding).ivClear.setEnabled(false);
                break;
            default:
                int INT6 = ConvTranslationActivity.DEFAULT_MODE;
                // Undoes type 4, including re-enabling the clear button, so any control added to
                // type 4 needs a matching restore here.
                ConvTranslationBinding binding4 = (ConvTranslationBinding)activity.binding;
                binding4.viewRecordingIn.setVisibility(View.GONE);
                ((ConvTranslationBinding)activity.binding).ivTalkIn.setImageResource(R.drawable.ai_ic_talk_normal);
                ((ConvTranslationBinding)activity.binding).layoutLanguage.setAlpha(1.0f);
                ((ConvTranslationBinding)activity.binding).layoutLangIn.setEnabled(true);
                ((ConvTranslationBinding)activity.binding).layoutLangOut.setEnabled(true);
                ((ConvTranslationBinding)activity.binding).ivSwap.setEnabled(true);
                ((ConvTranslationBinding)activity.binding).ivTalkOut.setEnabled(true);
                ((ConvTranslationBinding)activity.binding).ivTalkOut.setAlpha(1.0f);
                ((ConvTranslationBinding)activity.binding).tvTalkLangOut.setAlpha(1.0f);
                ((ConvTranslationBinding)activity.binding).ivClear.setAlpha(1.0f);
                ((ConvTranslationBinding)activity.binding).ivClear.setEnabled(true);
                break;
        }
    }
}
