package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.config.AudioPlayerManager;
import app.config.SettingsHolder;
import app.config.TtsListener;
import app.ai.ChatCallModelImpl;
import com.iflytek.sparkchain.core.SpeechInput;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.service.AudioRecordService;

import java.time.Duration;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

/** AI chat call, started with the intent the chat screen builds for it. */
@RunWith(RobolectricTestRunner.class)
public class AIChatCallActivityTest {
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
        SpeechInput.clear();
        AudioPlayerManager.TransService.tagListeners.put("AIChatCallModelImpl", ear);
    }

    @After
    public void tearDown() {
        AudioPlayerManager.TransService.tagListeners.remove("AIChatCallModelImpl");
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void theCallHearsAQuestionAnswersItAndHangingUpStopsTheRecorder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MicTone.play(1200);
        SpeechInput.say("Tell me about the moon.");

        ActivityController<AIChatCallActivity> call = Robolectric.buildActivity(AIChatCallActivity.class,
                new Intent(app, AIChatCallActivity.class)).setup();
        AIChatCallActivity screen = call.get();
        waitFor(() -> screen.adapter.getCurrentList().size() == 2);
        AudioRecordService service = ((ChatCallModelImpl) screen.viewModel.session).audioService;
        List<AIChatListItem> chat = screen.adapter.getCurrentList();
        assertEquals(0, chat.get(0).getRole());
        assertEquals("Tell me about the moon.", chat.get(0).getMsg());
        assertEquals(1, chat.get(1).getRole());
        assertTrue(chat.get(1).getMsg(), chat.get(1).getMsg().contains("Tell me about the moon."));
        assertEquals(View.VISIBLE, screen.binding.tvCallTip.getVisibility());
        waitFor(() -> spoken.contains("AIChatCallModelImpl"));
        assertTrue(service.recordSession.recording);
        // Mute, then unmute: the service, its notification's button, the screen's button and tip.
        screen.binding.viewRecordOrMute.performClick();
        waitFor(() -> screen.binding.tvCallTip.getVisibility() == View.INVISIBLE);
        assertTrue(service.muted);
        assertEquals("Unmute", shadowOf(service).getLastForegroundNotification().actions[0].title.toString());
        assertFalse(screen.binding.viewRecordOrMute.isSelected());
        screen.binding.viewRecordOrMute.performClick();
        waitFor(() -> screen.binding.tvCallTip.getVisibility() == View.VISIBLE);
        assertFalse(service.muted);
        assertEquals("Mute", shadowOf(service).getLastForegroundNotification().actions[0].title.toString());

        screen.binding.viewClose.performClick();
        assertTrue(screen.isFinishing());
        call.pause().stop().destroy();
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(AudioRecordService.class.getName(), stopped.getComponent().getClassName());
        waitFor(() -> service.recordSession.recorder == null);
        assertFalse(service.recordSession.recording);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
