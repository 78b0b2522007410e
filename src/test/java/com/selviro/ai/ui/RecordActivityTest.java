package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.config.SettingsHolder;
import com.garnelix.audio.R;
import com.iflytek.sparkchain.core.SpeechInput;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;

import server.StandInServer;

/**
 * Recordings from the recordings list: a recording in English lists its three parts, is refused
 * while empty, is saved under a name as MP3, and its summary page shows the text, then the summary
 * (made by the server stand-in and stored); an imported file is transcribed and saved, also
 * overseas.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        StandInServer.reset();
        SpeechInput.clear();
        SettingsHolder.instance.overseas = false;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The phone has been on for a while (taps within a second of the start are ignored).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @After
    public void quiet() {
        ShadowAudioRecord.clearSource();
        SpeechInput.clear();
    }

    @Test
    public void recordingInEnglishIsSavedAsMp3AndSummarised() throws Exception {
        RecordListActivity list = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        list.binding.tvStartRecord.performClick();
        pickLanguage(list, "English");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("en", open.getStringExtra("lang"));
        RecordActivity screen = Robolectric.buildActivity(RecordActivity.class, open).setup().get();

        screen.binding.llSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.tipDialog.isShowing());
        assertEquals(screen.getString(R.string.record_too_short), screen.tipDialog.message);
        screen.tipDialog.dismissInternal(false, false);

        List<String> parts = Arrays.asList("First part of the meeting.", "Second part follows.", "Third and last part.");
        SpeechInput.sayIn("en", parts.toArray(new String[0]));
        HostPart.microphone(800, 600, 800, 600, 800);
        screen.binding.ivControl.performClick();
        until("three parts", () -> texts(screen.binding.rvContent).equals(parts));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.binding.llSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(screen.adapter.getDialog().getWindow().getDecorView(), "Team meeting");
        Intent summaryPage = awaitStarted();
        RecordSummaryActivity summary = Robolectric.buildActivity(RecordSummaryActivity.class, summaryPage).setup().get();
        until("the saved parts", () -> texts(summary.binding.rvContent).equals(parts));
        assertEquals("Team meeting", summary.binding.tvTitle.getText().toString());
        String audio = (String) summary.viewModel.audioPathLiveData.getValue();
        assertTrue(audio, audio.endsWith(".mp3"));
        byte[] mp3 = Files.readAllBytes(new File(audio).toPath());
        assertTrue(mp3.length > 1000);

        // The original text tab copies the text.
        summary.binding.ivCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) summary.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(String.join("", parts), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        summary.binding.tvTextSummary.performClick();
        String made = "First part of the meeting. Second part follows.";
        until("the summary", () -> made.contentEquals(summary.binding.tvSummary.getText()));

        // Opened again, the page shows the stored summary.
        RecordSummaryActivity again = Robolectric.buildActivity(RecordSummaryActivity.class, summaryPage).setup().get();
        until("the stored summary", () -> made.contentEquals(again.binding.tvSummary.getText()));
        assertEquals("Team meeting", again.binding.tvTitle.getText().toString());
    }

    @Test
    public void anImportedFileIsTranscribedAndSaved() throws Exception {
        RecordListActivity list = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        list.binding.tvImportAudio.performClick();
        pickLanguage(list, "English");
        ShadowActivity.IntentForResult pick = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        Uri audio = Uri.parse("content://media/external/audio/media/5");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(audio, new ByteArrayInputStream(wav(1000, 800, 1000)));
        SpeechInput.sayIn("en", "Imported first sentence.", "Imported second sentence.");
        shadowOf(list).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(audio));
        until("the name dialog", () -> list.confirmDialog.isShowing());
        type(list.confirmDialog.getDialog().getWindow().getDecorView(), "Imported talk");

        RecordSummaryActivity summary = Robolectric.buildActivity(RecordSummaryActivity.class, awaitStarted()).setup().get();
        until("the transcribed parts", () -> texts(summary.binding.rvContent)
                .equals(Arrays.asList("Imported first sentence.", "Imported second sentence.")));
        assertEquals("Imported talk", summary.binding.tvTitle.getText().toString());
        assertFalse(list.progressDialog.isShowing());
    }

    @Test
    public void anImportedFileIsTranscribedOverseas() throws Exception {
        SettingsHolder.instance.overseas = true;
        try {
            anImportedFileIsTranscribedAndSaved();
        } finally {
            SettingsHolder.instance.overseas = false;
        }
    }

    @Test
    public void thePickedLanguageOutlastsALeaveAndReturn() {
        ActivityController<RecordListActivity> controller = Robolectric.buildActivity(RecordListActivity.class).setup();
        RecordListActivity list = controller.get();
        list.binding.tvStartRecord.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = list.languageDialog.getDialog().getWindow().getDecorView();
        RecyclerView languages = dialog.findViewById(R.id.rv_content);
        languages.getChildAt(HostPart.rows(languages).indexOf("English |")).performClick();
        controller.pause().stop().restart().start().resume();
        dialog.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("en", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("lang"));

        // Shown again, the dialog starts from Chinese, the first row it marks.
        list.binding.tvStartRecord.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.languageDialog.getDialog().getWindow().getDecorView().findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cn", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("lang"));
    }

    /** Lets the app's background work run and the screen draw its frames (about 60 a second) until cond holds. */
    private static void until(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        }
    }

    /** Picks the language in the list's language dialog and confirms. */
    private static void pickLanguage(RecordListActivity list, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = list.languageDialog.getDialog().getWindow().getDecorView();
        RecyclerView languages = dialog.findViewById(R.id.rv_content);
        List<String> rows = HostPart.rows(languages);
        languages.getChildAt(rows.indexOf(name + " |")).performClick();
        dialog.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(View dialog, String name) {
        ((EditText) dialog.findViewById(R.id.tv_msg)).setText(name);
        dialog.findViewById(R.id.tv_ok).performClick();
    }

    /** The summary page the app opens once the recording is stored. */
    private static Intent awaitStarted() {
        Intent[] started = new Intent[1];
        until("the summary page", () -> {
            started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started[0] != null && started[0].getComponent() != null
                    && started[0].getComponent().getClassName().equals(RecordSummaryActivity.class.getName());
        });
        return started[0];
    }

    /** The part texts a list shows, as the screen lays it out (first text of each row). */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.tv_src)).getText().toString());
        }
        return texts;
    }

    /** A 16 kHz mono WAV: a 440 Hz tone and silence in turn, for the given milliseconds. */
    private static byte[] wav(int... ms) {
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        long n = 0;
        for (int k = 0; k < ms.length; k++) {
            for (int i = 0; i < ms[k] * 16; i++, n++) {
                short v = k % 2 == 0 ? (short) (8000 * Math.sin(2 * Math.PI * 440 * n / 16000.0)) : 0;
                pcm.write(v & 0xff);
                pcm.write((v >> 8) & 0xff);
            }
        }
        byte[] data = pcm.toByteArray();
        ByteBuffer b = ByteBuffer.allocate(44 + data.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + data.length).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(data.length).put(data);
        return b.array();
    }
}
