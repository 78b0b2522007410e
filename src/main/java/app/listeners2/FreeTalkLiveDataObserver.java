/*
 * Observes LiveData for the free-talk screen, with one class serving four streams picked by kind.
 * Kind 0 passes a conversation list to the adapter and schedules the activity's clickHandler 100
 * ms later. Kind 1 maps a volume level to one of four voice-level images. Kind 2 reflects the
 * talking state in the controls and reports usage events. Any other kind shows an ErrorMsg as a
 * toast. Input is cast to the type each kind expects, so each observer must be attached to a
 * stream of the matching type.
 */
package app.listeners2;

import android.content.Context;
import android.view.View;

import com.garnelix.audio.R;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.ui.FreeTalkActivity;

import app.audio.DefaultInstanceHolder;
import app.work.ToastHelper;
import ads.AdsInitializer;
import databinding.FreeTalkBinding;

import java.util.HashMap;
import java.util.List;

public final class FreeTalkLiveDataObserver implements androidx.lifecycle.Observer<Object> {
    public final int kind;
    public final FreeTalkActivity activity;

    public FreeTalkLiveDataObserver(FreeTalkActivity activity, int kind)  {

        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object input) {
        switch (this.kind) {
            case 0:
                final List data = (List) input;
                final FreeTalkActivity activity01 = activity;
                activity01.conversationAdapter.c(data);
                // The adapter gets the list first, and clickHandler is then posted on
                // DefaultInstanceHolder.instance with a 100 ms delay instead of being run at once.
                DefaultInstanceHolder.instance.postDelayed(activity01.clickHandler, 100L);
                break;
            case 1:
                final Double vol = (Double) input;
                int volumeState = FreeTalkActivity.NO_FLAG;
                FreeTalkActivity activity02 = activity;
                // The thresholds are exclusive upper bounds: 49.9 gives level 0, 55 gives level 1,
                // 65 gives level 2, and 70 or more gives level 3. A null value fails when it is
                // unboxed for the comparison.
                if (vol < 50.0) {
                    ((FreeTalkBinding) activity02.binding).ivVoiceLevel.setImageResource(R.drawable.image_voice_level_0);
                } else if (vol < 60) {
                    ((FreeTalkBinding) activity02.binding).ivVoiceLevel.setImageResource(R.drawable.image_voice_level_1);
                } else if (vol < 70) {
                    ((FreeTalkBinding) activity02.binding).ivVoiceLevel.setImageResource(R.drawable.image_voice_level_2);
                } else {
                    ((FreeTalkBinding) activity02.binding).ivVoiceLevel.setImageResource(R.drawable.image_voice_level_3);
                }
                break;
            case 2:
                final Boolean talking = (Boolean) input;
                int talkState = FreeTalkActivity.NO_FLAG;
                FreeTalkActivity activity03 = activity;

                // Every talking change, true or false, first dismisses the voice-level helper on
                // the UI thread through FreeTalkRunnable kind 1.
                activity03.runOnUiThread(new FreeTalkRunnable(activity, 1));

                com.bumptech.glide.manager.r_2 tracker = AdsInitializer.tracker;
                // While talking, both language selectors, the switch button and the back button
                // are disabled, and the language areas are dimmed to alpha 0.35. When talking
                // stops they are enabled again at full opacity, and the voice-level layout is
                // hidden.
                if (talking) {
                    ((FreeTalkBinding) activity03.binding).layoutVoiceLevel.setVisibility(View.VISIBLE);
                    ((FreeTalkBinding) activity03.binding).ivTalk.setImageResource(R.drawable.ai_ic_talk_pressed);

                    ((FreeTalkBinding) activity03.binding).layoutLanguage.setAlpha(0.35f);

                    ((FreeTalkBinding) activity03.binding).tvSrcLanguage.setEnabled(false);
                    ((FreeTalkBinding) activity03.binding).tvTranLanguage.setEnabled(false);
                    ((FreeTalkBinding) activity03.binding).btnBack.setEnabled(false);

                    ((FreeTalkBinding) activity03.binding).ivSwitchLanguage.setAlpha(0.35f);
                    ((FreeTalkBinding) activity03.binding).ivSwitchLanguage.setEnabled(false);

                    // Analytics events go out only when tracker.b is true. A start sends a use
                    // count of 1, and a stop sends the duration.
                    if (tracker.b) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("count", 1);
                        MobclickAgent.onEventObject((Context) tracker.d, "free_chat_use", map);
                    }

                    // lastTalkTime is recorded even when no event is sent, so the stop branch can
                    // still work out a duration.
                    activity03.lastTalkTime = System.currentTimeMillis();

                } else {
                    ((FreeTalkBinding) activity03.binding).layoutVoiceLevel.setVisibility(View.GONE);
                    ((FreeTalkBinding) activity03.binding).ivTalk.setImageResource(R.drawable.ai_ic_talk_normal);

                    ((FreeTalkBinding) activity03.binding).layoutLanguage.setAlpha(1f);

                    ((FreeTalkBinding) activity03.binding).tvSrcLanguage.setEnabled(true);
                    ((FreeTalkBinding) activity03.binding).tvTranLanguage.setEnabled(true);
                    ((FreeTalkBinding) activity03.binding).btnBack.setEnabled(true);

                    ((FreeTalkBinding) activity03.binding).ivSwitchLanguage.setAlpha(1f);
                    ((FreeTalkBinding) activity03.binding).ivSwitchLanguage.setEnabled(true);

                    // A zero lastTalkTime means no start has been seen, so no duration is
                    // reported. Otherwise the duration is in whole seconds, so 12500 ms elapsed
                    // gives 12. lastTalkTime is not reset here.
                    if (activity03.lastTalkTime != 0) {
                        long duration = (System.currentTimeMillis() - activity03.lastTalkTime) / 1000L;
                        if (tracker.b) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("duration", duration);
                            MobclickAgent.onEventObject((Context) tracker.d, "free_chat_duration", map);
                        }
                    }
                }
                break;
            default:
                final ErrorMsg msg = (ErrorMsg) input;
                int errorState = FreeTalkActivity.NO_FLAG;
                ToastHelper.showToast(activity, msg.toString());
        }
    }
}
