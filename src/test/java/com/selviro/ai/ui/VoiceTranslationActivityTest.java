package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import app.config.SettingsHolder;
import app.constants.Constants;
import app.databinding.VoiceTranslationBinding;
import app.prefs.ConfigHolder;
import com.iflytek.sparkchain.core.SpeechInput;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

/**
 * Voice translation, opened with the intent the AI home builds once the licence check has passed:
 * A holds the talk button and speaks Chinese, then B speaks English; each sentence is listed with
 * its translation; a talk slid off the button is cancelled and lists nothing. The play-type button
 * moves the spoken translation to the speaker and back to the earphone.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceTranslationActivityTest {

    @After
    public void quiet() {
        ShadowAudioRecord.clearSource();
        SpeechInput.clear();
    }

    @Test
    public void holdToTalkListsEachSentenceWithItsTranslation() {
        SettingsHolder.instance.overseas = false;
        SettingsHolder.instance.autoPlay = false;
        ConfigHolder.getInstance().putString2("vt_lang_in", "cn");
        ConfigHolder.getInstance().putString2("vt_lang_out", "en");
        ConfigHolder.getInstance().putString2("voice_trans_cache", "");
        SpeechInput.clear();
        HostPart.microphone(1200);
        VoiceTranslationActivity screen = Robolectric.buildActivity(VoiceTranslationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VoiceTranslationActivity.class)).setup().get();
        VoiceTranslationBinding ui = (VoiceTranslationBinding) screen.binding;

        SpeechInput.sayIn("cn", "你好");
        talk(screen, 10);
        SpeechInput.sayIn("en", "Nice to meet you");
        talk(screen, 10);
        HostPart.await("both sentences and translations", () -> HostPart.rows(ui.rvConv).equals(Arrays.asList(
                "你好 | en: 你好 |", "Nice to meet you | cn: Nice to meet you |")));

        SpeechInput.say("never mind");
        talk(screen, -300);
        assertEquals(2, HostPart.rows(ui.rvConv).size());
    }

    @Test
    public void thePlayTypeButtonSwitchesBetweenSpeakerAndEarphone() {
        ConfigHolder.getInstance().putInt2("vt_play_type", Constants.DEFAULT_PLAY_TYPE);
        VoiceTranslationActivity screen = Robolectric.buildActivity(VoiceTranslationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VoiceTranslationActivity.class)).setup().get();
        VoiceTranslationBinding ui = (VoiceTranslationBinding) screen.binding;
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);

        tapAfterASecond(ui.ivPlayType);
        assertTrue(audio.isSpeakerphoneOn());
        tapAfterASecond(ui.ivPlayType);
        assertFalse(audio.isSpeakerphoneOn());
    }

    /** The button takes one tap a second. */
    private static void tapAfterASecond(View button) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        button.performClick();
    }

    /** Holds the talk button until the sentence is heard, then lets go at height y. */
    private static void talk(VoiceTranslationActivity screen, float y) {
        VoiceTranslationBinding ui = (VoiceTranslationBinding) screen.binding;
        HostPart.touch(ui.llTalk, MotionEvent.ACTION_DOWN, 10, 10);
        HostPart.await("the sentence heard", () -> SpeechInput.pending() == 0);
        HostPart.touch(ui.llTalk, MotionEvent.ACTION_MOVE, 10, y);
        HostPart.touch(ui.llTalk, MotionEvent.ACTION_UP, 10, y);
        // the microphone is released before the next press
        HostPart.await("the talk's end", () -> !screen.viewModel.repository.isRunning()
                && screen.viewModel.repository.stateHolder.recorder == null);
    }
}
