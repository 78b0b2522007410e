package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.config.AudioPlayerManager;
import app.config.SettingsHolder;
import app.prefs.ConfigHolder;
import databinding.MachineTranslationBinding;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Text translation, opened with the intent the AI home builds once the licence check has passed:
 * an empty text is refused; a Chinese text goes to English, an English one to Japanese (through
 * Chinese, as the engine has no direct pair without Chinese); the result is spoken.
 */
@RunWith(RobolectricTestRunner.class)
public class MachineTranslationActivityTest {

    @Test
    public void translatesTwoTextsAndSpeaksTheResult() {
        SettingsHolder.instance.overseas = false;
        ConfigHolder.getInstance().putString2("mt_lang_in", "cn");
        ConfigHolder.getInstance().putString2("mt_lang_out", "en");
        AudioPlayerManager.TransService.playing = false;
        MachineTranslationActivity screen = Robolectric.buildActivity(MachineTranslationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MachineTranslationActivity.class)).setup().get();
        MachineTranslationBinding ui = (MachineTranslationBinding) screen.binding;

        ui.tvTranslation.performClick();
        assertEquals("Please enter the text to translate", ShadowToast.getTextOfLatestToast());

        ui.etInputText.setText("早上好");
        ui.tvTranslation.performClick();
        HostPart.await("the English text", () -> "en: 早上好".contentEquals(ui.tvOutput.getText()));

        HostPart.pickLanguage(ui.llLanguageIn, "English");
        HostPart.pickLanguage(ui.llLanguageOut, "Japanese");
        ui.etInputText.setText("Good morning");
        ui.tvTranslation.performClick();
        HostPart.await("the Japanese text", () -> "ja: cn: Good morning".contentEquals(ui.tvOutput.getText()));

        AtomicInteger spoken = new AtomicInteger();
        ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, data, format) -> spoken.addAndGet(data.length);
        ShadowAudioTrack.addAudioDataListener(speaker);
        try {
            // the phone has been on for a while (the play button ignores taps in its first second)
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
            ui.ivPlay.performClick();
            HostPart.await("the spoken result", () -> !AudioPlayerManager.TransService.playing && spoken.get() > 0);
        } finally {
            ShadowAudioTrack.removeAudioDataListener(speaker);
        }
        // one short tone per character of the result
        assertTrue(spoken.get() >= "ja: cn: Good morning".length() * 2000);
    }
}
