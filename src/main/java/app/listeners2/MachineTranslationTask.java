/*
 * Debounced click handler for the machine translation screen. Type 0 reads the translated result
 * aloud, or stops playback if the shared TTS manager is already playing. Any other type flips the
 * mt_play_type preference between PLAY_TYPE_A and PLAY_TYPE_B and refreshes the play icon.
 */
package app.listeners2;

import com.garnelix.audio.R;
import com.selviro.ai.ui.MachineTranslationActivity;
import com.selviro.ai.ui.base.BaseActivity;

import app.audio.DebouncedClickListener;
import databinding.MachineTranslationBinding;
import app.config.AudioPlayerManager;
import app.config.TtsManager;
import app.constants.Constants;
import app.lang.LangNameHelper;
import app.prefs.ConfigHolder;
import app.work.ToastHelper;

public final class MachineTranslationTask extends DebouncedClickListener {

    public final int type;
    public final MachineTranslationActivity activity;

    public MachineTranslationTask(MachineTranslationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick() {
        switch (type) {
            case 0:
                BaseActivity act = activity;
                int INT = MachineTranslationActivity.DEFAULT_INT;
                ((MachineTranslationBinding)act.binding).etInput.clearFocus();
                String ts = ((MachineTranslationBinding)activity.binding).tvResult.getText().toString();
                // Each of the two checks here ends the click with its own toast when e_2.L returns
                // true: first for the result text, then for the TTS code of the target language.
                if (com.google.android.material.textfield.e_2.L(ts)) {
                    android.content.Context c = activity;
                    ToastHelper.showToast(c, c.getString(R.string.please_translate_first));
                    break;
                }
                String ttsCode = LangNameHelper.getTtsCode(activity.targetLang);
                if (com.google.android.material.textfield.e_2.L(ttsCode)) {
                    android.content.Context c = activity;
                    ToastHelper.showToast(c, c.getString(R.string.not_tts_tip));
                    break;
                }
                // Toggle playback: stop when already playing, otherwise speak the result
                TtsManager ttsManager = AudioPlayerManager.TransService;
                // While audio is playing, a tap only calls postTask(null) and returns, so no new
                // listener is added and nothing new is spoken.
                if (ttsManager.playing) {
                    ttsManager.postTask(null);
                    break;
                }
                // Each start adds a new PlaybackListener that wraps this task, and SpeakerIconTask
                // reaches the activity through it to change the speaker icon. The result text is
                // then spoken in the target language under the activity's tag.
                ttsManager.addListener(new PlaybackListener(2, this));
                MachineTranslationActivity ctx = activity;
                ttsManager.speakIfIdle(ctx.tag, ts, ctx.targetLang);
                break;
            default:
                ConfigHolder prefs = ConfigHolder.getInstance();
                // A missing value reads as PLAY_TYPE_A, so the first tap stores PLAY_TYPE_B, and
                // any value other than A goes back to A.
                int val = prefs.getInt2("mt_play_type", Constants.PLAY_TYPE_A);
                if (val == Constants.PLAY_TYPE_A) {
                    ConfigHolder.getInstance().putInt2("mt_play_type", Constants.PLAY_TYPE_B);
                } else {
                    ConfigHolder.getInstance().putInt2("mt_play_type", Constants.PLAY_TYPE_A);
                }
                int INT2 = MachineTranslationActivity.DEFAULT_INT;
                activity.updatePlayIcon();
                break;
        }
    }
}
