package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import app.config.SettingsHolder;
import app.prefs.ConfigHolder;
import com.iflytek.sparkchain.core.SpeechInput;
import com.selviro.ai.constant.Role;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Conversation translation, opened with the intent the AI home builds once the licence check has
 * passed: A taps to talk in Chinese and taps again to stop, then B in English; both bubbles show
 * with their translations; B's button does nothing while A talks.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvTranslationActivityTest {

    @After
    public void quiet() {
        ShadowAudioRecord.clearSource();
        SpeechInput.clear();
    }

    @Test
    public void bothSpeakersAreListedWithTheirTranslations() {
        SettingsHolder.instance.overseas = false;
        SettingsHolder.instance.autoPlay = false;
        ConfigHolder.getInstance().putString2("ct_lang_in", "cn");
        ConfigHolder.getInstance().putString2("ct_lang_out", "en");
        ConfigHolder.getInstance().putString2("conv_trans_cache", "");
        SpeechInput.clear();
        HostPart.microphone(1200);
        ConvTranslationActivity screen = Robolectric.buildActivity(ConvTranslationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConvTranslationActivity.class)).setup().get();

        SpeechInput.sayIn("cn", "你好吗");
        tap(screen.binding.ivTalkA);
        HostPart.await("A's sentence heard", () -> SpeechInput.pending() == 0);
        tap(screen.binding.ivTalkB);
        assertEquals(Role.A, screen.currentRole);
        tap(screen.binding.ivTalkA);
        stopped(screen);

        SpeechInput.sayIn("en", "Fine thanks");
        tap(screen.binding.ivTalkB);
        HostPart.await("B's sentence heard", () -> SpeechInput.pending() == 0);
        tap(screen.binding.ivTalkB);
        stopped(screen);

        HostPart.await("both bubbles", () -> HostPart.rows(screen.binding.rvConv).equals(Arrays.asList(
                "你好吗 | en: 你好吗 |", "Fine thanks | cn: Fine thanks |")));
    }

    /** A tap a moment after the last one (the talk buttons ignore a second tap within a second). */
    private static void tap(View button) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        button.performClick();
    }

    private static void stopped(ConvTranslationActivity screen) {
        HostPart.await("the talk's end", () -> !screen.viewModel.engine.isRunning()
                && screen.viewModel.engine.stateHolder.recorder == null);
    }
}
