package com.selviro.ai.ui;

import android.content.Intent;

import app.config.SettingsHolder;
import app.prefs.ConfigHolder;
import com.iflytek.sparkchain.core.SpeechInput;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Free talk, opened with the intent the AI home builds once the licence check has passed: one
 * start, then a Chinese and an English sentence; each is shown in its language with its
 * translation into the other; the conversation is still there when the screen is opened again. A
 * one-word sentence is translated too.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeTalkActivityTest {
    private static final List<String> TALK = Arrays.asList(
            "你好世界 | en: 你好世界 |", "good morning all | cn: good morning all |");

    @After
    public void quiet() {
        ShadowAudioRecord.clearSource();
        SpeechInput.clear();
    }

    @Test
    public void bothLanguagesAreTranslatedAndTheTalkKept() {
        SettingsHolder.instance.overseas = false;
        SettingsHolder.instance.autoPlay = false;
        ConfigHolder.getInstance().putString2("ft_lang_in", "cn");
        ConfigHolder.getInstance().putString2("ft_lang_out", "en");
        ConfigHolder.getInstance().putString2("free_talk_cache", "");
        SpeechInput.clear();
        SpeechInput.say("你好世界", "good morning all");
        HostPart.microphone(1200, 1500, 1200);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeTalkActivity.class);
        ActivityController<FreeTalkActivity> first = Robolectric.buildActivity(FreeTalkActivity.class, intent).setup();
        FreeTalkActivity screen = first.get();

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        screen.mBinding.ivFreeTalk.performClick();
        HostPart.await("both sentences translated", () -> HostPart.rows(screen.mBinding.rvConv).equals(TALK));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        screen.mBinding.ivFreeTalk.performClick();
        HostPart.await("the end of the talk", () -> !screen.talkViewModel.isEnabled());
        first.pause().stop().destroy();

        FreeTalkActivity again = Robolectric.buildActivity(FreeTalkActivity.class, intent).setup().get();
        HostPart.await("the kept talk", () -> HostPart.rows(again.mBinding.rvConv).equals(TALK));
    }

    @Test
    public void aOneWordSentenceIsTranslated() {
        SettingsHolder.instance.overseas = false;
        SettingsHolder.instance.autoPlay = false;
        ConfigHolder.getInstance().putString2("ft_lang_in", "cn");
        ConfigHolder.getInstance().putString2("ft_lang_out", "en");
        ConfigHolder.getInstance().putString2("free_talk_cache", "");
        SpeechInput.say("thanks");
        HostPart.microphone(800);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeTalkActivity.class);
        FreeTalkActivity screen = Robolectric.buildActivity(FreeTalkActivity.class, intent).setup().get();

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        screen.mBinding.ivFreeTalk.performClick();
        HostPart.await("the word translated",
                () -> HostPart.rows(screen.mBinding.rvConv).equals(Arrays.asList("thanks | cn: thanks |")));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        screen.mBinding.ivFreeTalk.performClick();
        HostPart.await("the end of the talk", () -> !screen.talkViewModel.isEnabled());
    }
}
