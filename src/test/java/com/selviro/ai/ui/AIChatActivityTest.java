package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AudioPlayerManager;
import app.config.SettingsHolder;
import app.config.TtsListener;
import app.prefs.ConfigHolder;
import com.garnelix.audio.R;
import com.iflytek.sparkchain.core.SpeechInput;
import com.selviro.ai.data.AIChatListItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

/** AI chat, started with the intent the AI home builds once the licence check has passed. */
@RunWith(RobolectricTestRunner.class)
public class AIChatActivityTest {
    private final List<String> spoken = new CopyOnWriteArrayList<>();
    private final TtsListener ear = new TtsListener() {
        @Override
        public void onPlayStart(String tag) {
            spoken.add(tag);
        }

        @Override
        public void onPlayEnd(String tag) {
        }
    };

    @Before
    public void setUp() {
        SettingsHolder.instance.overseas = false; // the iFlytek path (the overseas one is chosen by the licence)
        ConfigHolder.getInstance().putString2("ai_chat_cache", "");
        SpeechInput.clear();
        AudioPlayerManager.TransService.addListener(ear);
    }

    @After
    public void tearDown() {
        AudioPlayerManager.TransService.removeListener(ear);
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void typedAndSpokenQuestionsAreAnsweredAndSpoken() throws Exception {
        AIChatActivity screen = Robolectric.buildActivity(AIChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AIChatActivity.class)).setup().get();
        settle(1100);

        screen.binding.etInput.setText("  ");
        screen.binding.ivSend.performClick();
        settle(50);
        assertEquals(screen.getString(R.string.please_input_chat), ShadowToast.getTextOfLatestToast());
        assertEquals(0, screen.adapter.getCurrentList().size());
        settle(1100);

        ask(screen, "What is the capital of France?");
        ask(screen, "And of Italy?");
        List<AIChatListItem> chat = screen.adapter.getCurrentList();
        assertEquals("You asked: \"What is the capital of France?\" (question 1).", chat.get(1).getMsg());
        assertEquals("You asked: \"And of Italy?\" (question 2).", chat.get(3).getMsg());
        waitFor(() -> spoken.contains(chat.get(1).getSid()) && spoken.contains(chat.get(3).getSid()));
        List<String> texts = new ArrayList<>();
        for (AIChatListItem item : chat) {
            texts.add(item.getMsg());
        }
        assertEquals(texts, rowTexts(screen));

        MicTone.play(1200);
        SpeechInput.say("What time is it?");
        screen.binding.ivListen.performClick();
        waitFor(() -> screen.adapter.getCurrentList().size() == 6
                && screen.adapter.getCurrentList().get(5).getMsg().endsWith("(question 3)."));
        assertEquals("What time is it?", screen.adapter.getCurrentList().get(4).getMsg());
        assertEquals(View.GONE, screen.binding.llListen.getVisibility());
        waitFor(() -> spoken.contains(screen.adapter.getCurrentList().get(5).getSid()));
    }

    private void ask(AIChatActivity screen, String question) throws Exception {
        int before = screen.adapter.getCurrentList().size();
        screen.binding.etInput.setText(question);
        screen.binding.ivSend.performClick();
        waitFor(() -> screen.adapter.getCurrentList().size() == before + 2
                && !screen.viewModel.asrModel.isRunning());
        assertEquals(question, screen.adapter.getCurrentList().get(before).getMsg());
        assertEquals("", screen.binding.etInput.getText().toString());
        settle(1100);
    }

    /** The texts of the rows as the list shows them. */
    private static List<String> rowTexts(AIChatActivity screen) {
        RecyclerView list = screen.binding.rvConv;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_src);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    private static void settle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            settle(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
