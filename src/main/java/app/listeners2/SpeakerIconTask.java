/*
 * Sets the speaker icon on the machine translation screen: type 0 shows the normal speaker image
 * and any other type shows the selected one.
 */
package app.listeners2;

import com.garnelix.audio.R;
import com.selviro.ai.ui.MachineTranslationActivity;
import com.selviro.ai.ui.base.BaseActivity;

import databinding.MachineTranslationBinding;

public final class SpeakerIconTask implements Runnable {

    public final int type;
    public final PlaybackListener holder;

    public SpeakerIconTask(PlaybackListener holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                {
                    // The holder's payload is cast to MachineTranslationTask, which passes itself
                    // when it builds a PlaybackListener. The activity is reached through that
                    // task, so any other payload would fail the cast.
                    BaseActivity act = ((MachineTranslationTask) holder.payload).activity;
                    int INT = MachineTranslationActivity.DEFAULT_INT;
                    ((MachineTranslationBinding) act.binding).ivSpeaker.setImageResource(R.drawable.ai_ic_speaker);
                }
                break;
            default:
                {
                    BaseActivity act = ((MachineTranslationTask) holder.payload).activity;
                    int INT = MachineTranslationActivity.DEFAULT_INT;
                    ((MachineTranslationBinding) act.binding).ivSpeaker.setImageResource(R.drawable.ai_ic_speaker_selected);
                }
                break;
        }
    }
}
