/*
 * Debounced click handler for two-party conversation translation. Modes 0 and 1 are the talk
 * buttons for role A and role B. A tap with no active role starts recognition for that role, a
 * second tap on the same role stops it and may report how long it lasted, and a tap while the
 * other role is active does nothing. Any other mode flips the stored ct_play_type preference and
 * refreshes its icon.
 */
package app.listeners2;

import android.content.Context;

import app.audio.DebouncedClickListener;
import app.audio.FeatureLogger;
import app.config.AudioPlayerManager;
import app.config.DefaultConfigHolder;
import app.prefs.ConfigHolder;
import com.bumptech.glide.manager.r_2;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.constant.Role;
import com.selviro.ai.ui.ConvTranslationActivity;
import common.AppHolder;
import app.constants.Constants;

import java.util.HashMap;

public final class ConvTranslationTask extends DebouncedClickListener {

    public final int mode;
    public final ConvTranslationActivity activity;

    public ConvTranslationTask(ConvTranslationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick() {
        r_2 userPrefs = AppHolder.userPrefs;
        int mode = this.mode;
        ConvTranslationActivity activity = this.activity;
        switch (mode) {
            case 0:
                // activity.currentRole is shared by both buttons: only null allows a start, and
                // only the matching role allows a stop.
                if (activity.currentRole == null) {
                    AudioPlayerManager.TransService.postTask(null);
                    activity.runOnUiThread(new ConvTranslationRunnable(activity, 4));
                    activity.currentRole = Role.A;
                    String str = activity.inputLang;
                    String str2 = activity.outputLang;
                    // Role A translates inputLang into outputLang, and mode 1 swaps the pair; both
                    // locales are assigned before startAsr runs.
                    activity.srcLocale = str;
                    activity.dstLocale = str2;
                    activity.startAsr();
                    userPrefs.reportTranslationStarted();
                    // Start time in milliseconds, read by the matching stop branch to compute the
                    // duration.
                    activity.talkStartTime = System.currentTimeMillis();
                } else if (activity.currentRole == Role.A) {
                    activity.runOnUiThread(new ConvTranslationRunnable(activity, 5));
                    activity.currentRole = null;
                    FeatureLogger.logDebug(activity.tag, "stopASR");
                    DefaultConfigHolder.value.stop();
                    activity.viewModel.engine.stopRecognition();
                    // Whole seconds, truncated by integer division: a talk of 7,450 ms reports 7.
                    long talkDuration = (System.currentTimeMillis() - activity.talkStartTime) / 1000;
                    // The duration event is sent only when userPrefs.b is true; recognition has
                    // already been stopped either way.
                    if (userPrefs.b) {
                        HashMap hashMap = new HashMap();
                        hashMap.put("duration", talkDuration);
                        MobclickAgent.onEventObject((Context)userPrefs.d, "chat_translation_duration", hashMap);
                    }
                }
                break;
            case 1:
                if (activity.currentRole == null) {
                    AudioPlayerManager.TransService.postTask(null);
                    // Mirror of mode 0 with role B, the languages reversed, and UI runnable 3 on
                    // start and 2 on stop.
                    activity.runOnUiThread(new ConvTranslationRunnable(activity, 3));
                    activity.currentRole = Role.B;

                    String str3 = activity.outputLang;
                    String str4 = activity.inputLang;
                    activity.srcLocale = str3;
                    activity.dstLocale = str4;
                    activity.startAsr();
                    userPrefs.reportTranslationStarted();
                    activity.talkStartTime = System.currentTimeMillis();
                } else if (activity.currentRole == Role.B) {
                    activity.runOnUiThread(new ConvTranslationRunnable(activity, 2));
                    activity.currentRole = null;
                    FeatureLogger.logDebug(activity.tag, "stopASR");
                    DefaultConfigHolder.value.stop();
                    activity.viewModel.engine.stopRecognition();
                    long talkDuration = (System.currentTimeMillis() - activity.talkStartTime) / 1000;
                    if (userPrefs.b) {
                        HashMap hashMap = new HashMap();
                        hashMap.put("duration", talkDuration);
                        MobclickAgent.onEventObject((Context)userPrefs.d, "chat_translation_duration", hashMap);
                    }
                }
                break;
            default:
                // Any stored value other than PLAY_TYPE_DEFAULT, including unexpected ones, resets
                // to PLAY_TYPE_DEFAULT. A missing key reads as the default and becomes
                // PLAY_TYPE_ALT.
                if (ConfigHolder.getInstance().getInt2("ct_play_type", Constants.PLAY_TYPE_DEFAULT) == Constants.PLAY_TYPE_DEFAULT) {
                    ConfigHolder.getInstance().putInt2("ct_play_type", Constants.PLAY_TYPE_ALT);
                } else {
                    ConfigHolder.getInstance().putInt2("ct_play_type", Constants.PLAY_TYPE_DEFAULT);
                }
                int i2 = ConvTranslationActivity.DEFAULT_MODE;
                // Runs after the preference write, so the icon reflects the new value.
                activity.updatePlayTypeIcon();
                break;
        }
    }
}
