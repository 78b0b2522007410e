package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.config.SettingsHolder;
import app.prefs.ConfigHolder;
import com.iflytek.sparkchain.core.SpeechInput;
import service.AppVM;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Simultaneous interpretation, opened with the intent the AI home builds once the licence check
 * has passed: a session of two sentences is interpreted and saved, then a second one; the list
 * shows both sessions, and the first one's page replays its sentences with their translations.
 */
@RunWith(RobolectricTestRunner.class)
public class SimulInterpActivityTest {

    @After
    public void quiet() {
        ShadowAudioRecord.clearSource();
        SpeechInput.clear();
    }

    @Test
    public void sessionsAreInterpretedSavedListedAndReplayed() {
        SettingsHolder.instance.overseas = false;
        AppVM.instance.cloudTtsSpeaker = false;
        ConfigHolder.getInstance().putString2("si_lang_in", "cn");
        ConfigHolder.getInstance().putString2("si_lang_out", "en");
        ConfigHolder.getInstance().putString2("simul_interp_cache", "");
        ConfigHolder.getInstance().putString2("si_record_time", "0");
        SpeechInput.clear();
        HostPart.microphone(1200, 1500, 1200);
        SimulInterpActivity screen = Robolectric.buildActivity(SimulInterpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SimulInterpActivity.class)).setup().get();
        RecyclerView sentences = screen.binding.rvContent;

        SpeechInput.say("早上好", "今天开会");
        tap(screen.binding.ivRecordStart);
        HostPart.awaitEquals("two sentences interpreted", Arrays.asList(
                "早上好 | en: 早上好 |", "今天开会 | en: 今天开会 |"), () -> sentences(sentences));
        tap(screen.binding.ivSave);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        HostPart.await("the saved session cleared", () -> sentences(sentences).isEmpty()
                && screen.viewModel.engine.isActive() == false);

        SpeechInput.say("再见");
        tap(screen.binding.ivRecordStart);
        HostPart.await("the second session", () -> sentences(sentences).equals(
                Collections.singletonList("再见 | en: 再见 |")));
        tap(screen.binding.ivSave);
        HostPart.await("the second session saved", () -> sentences(sentences).isEmpty());

        tap(screen.binding.ivList);
        Activity list = open(screen);
        RecyclerView sessions = list.findViewById(com.garnelix.audio.R.id.rv_content);
        HostPart.awaitEquals("both sessions listed", 2, () -> HostPart.rows(sessions).size());
        // the newest session comes first
        sessions.getChildAt(1).performClick();
        Activity replay = open(list);
        RecyclerView replayed = replay.findViewById(com.garnelix.audio.R.id.rv_content);
        HostPart.awaitEquals("the first session replayed", Arrays.asList(
                "早上好 | en: 早上好 |", "今天开会 | en: 今天开会 |"), () -> sentences(replayed));
    }

    /** The rows' sentences and translations (without the time each row also shows). */
    private static java.util.List<String> sentences(RecyclerView list) {
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (String row : HostPart.rows(list)) rows.add(row.replaceAll("\\d+:\\d\\d:\\d\\d \\| ", ""));
        return rows;
    }

    private static void tap(View button) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        button.performClick();
    }

    /** The screen that from started, opened with the intent it built. */
    private static Activity open(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
