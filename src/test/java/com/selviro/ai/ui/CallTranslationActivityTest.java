package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.config.RecordRepository;
import com.garnelix.audio.R;
import com.iflytek.sparkchain.core.SpeechInput;
import com.selviro.ai.service.CallTransFloatWindowService;
import config.RecordRepositoryHolder;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowSettings;

import server.StandInServer;

/**
 * Call translation with a call in progress (the phone's call state) and the microphone playing a
 * tone: the words each stretch carries are given through SpeechInput, in each side's language.
 */
@RunWith(RobolectricTestRunner.class)
public class CallTranslationActivityTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        StandInServer.reset();
        SpeechInput.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        RecordRepository repository = RecordRepositoryHolder.instance;
        RecordRepository.executor.submit(() -> repository.database.clearAllTables()).get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @After
    public void quiet() {
        ShadowAudioRecord.clearSource();
        SpeechInput.clear();
    }

    /**
     * The call translation screen as the AI home opens it once the licence check has passed: two
     * calls, each side's sentences listed with their translations and shown in the floating window;
     * the first call ends by hanging up, the second with stop, each saved under a name; the records
     * list shows both, and the first one's summary (made by the server stand-in) is stored and shown.
     */
    @Test
    public void bothSidesOfTwoCallsAreTranslatedSavedAndSummarised() throws Exception {
        CallTranslationActivity screen = Robolectric.buildActivity(CallTranslationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CallTranslationActivity.class)).setup().get();
        // Before a call, start only asks for one.
        screen.binding.ivRecordStart.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.ai_call_first_tip), screen.playbackState.message);
        screen.playbackState.dismissInternal(false, false);
        ShadowSettings.setCanDrawOverlays(true);
        screen.binding.ivFloatWindow.performClick();
        Intent window = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<CallTransFloatWindowService> service = Robolectric.buildService(CallTransFloatWindowService.class, window);
        CallTransFloatWindowService floating = service.create().get();
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);

        // A first call, ended by hanging up.
        SpeechInput.sayIn("cn", "你好，我是小王。");
        SpeechInput.sayIn("en", "Nice to meet you.");
        HostPart.microphone(2400, 1600, 2400);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        List<String> first = Arrays.asList("你好，我是小王。 | en: 你好，我是小王。 |", "Nice to meet you. | cn: Nice to meet you. |");
        until("both sides of the first call", () -> HostPart.rows(screen.binding.rvContent).equals(first));
        assertEquals(Arrays.asList("Me: 你好，我是小王。 |", "Other party: cn: Nice to meet you. |"),
                HostPart.rows((RecyclerView) floating.binding.rvContent));
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        name(screen, "First call");
        service.destroy();

        // A second call, ended with the stop button.
        SpeechInput.sayIn("en", "Is the order ready?");
        SpeechInput.sayIn("cn", "明天发货。");
        HostPart.microphone(2400, 1600, 2400);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        List<String> second = Arrays.asList("Is the order ready? | cn: Is the order ready? |", "明天发货。 | en: 明天发货。 |");
        until("both sides of the second call", () -> HostPart.rows(screen.binding.rvContent).equals(second));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.binding.lavRecordEnd.performClick();
        name(screen, "Second call");
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);

        // The records list shows both calls (once both are stored); the first one's summary is
        // made, stored and shown.
        until("both calls stored", () -> storedCalls().size() == 2);
        screen.binding.ivList.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CallTransInfoListActivity list = Robolectric.buildActivity(CallTransInfoListActivity.class, open).setup().get();
        until("two calls", () -> HostPart.rows(list.binding.rvContent).size() == 2);
        List<String> calls = HostPart.rows(list.binding.rvContent);
        assertTrue(calls.toString(), calls.get(0).startsWith("Second call") && calls.get(1).startsWith("First call"));
        list.binding.rvContent.getChildAt(1).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CallTransSummaryActivity summary = Robolectric.buildActivity(CallTransSummaryActivity.class, page).setup().get();
        until("the call's sentences", () -> HostPart.rows(summary.binding.rvContent).equals(first));
        assertEquals("First call", summary.binding.tvTitle.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        summary.binding.tvTextSummary.performClick();
        String made = "A: 你好，我是小王。 B: cn: Nice to meet you.";
        until("the summary", () -> made.contentEquals(summary.binding.tvSummary.getText()));
        assertTrue(summary.viewModel.subtitleLive.getValue().toString().endsWith(".mp3"));
        CallTransSummaryActivity again = Robolectric.buildActivity(CallTransSummaryActivity.class, page).setup().get();
        until("the stored summary", () -> made.contentEquals(again.binding.tvSummary.getText()));

        // Renamed, the call keeps its summary.
        again.binding.ivMore.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_rename).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View rename = again.editDialog.getDialog().getWindow().getDecorView();
        ((EditText) rename.findViewById(R.id.tv_msg)).setText("Call with Mr Wang");
        rename.findViewById(R.id.tv_ok).performClick();
        assertEquals("Call with Mr Wang", again.binding.tvTitle.getText().toString());
        until("the new name stored", () -> storedCalls().contains("Call with Mr Wang"));
        CallTransSummaryActivity renamed = Robolectric.buildActivity(CallTransSummaryActivity.class, page).setup().get();
        until("the renamed call", () -> "Call with Mr Wang".contentEquals(renamed.binding.tvTitle.getText())
                && made.contentEquals(renamed.binding.tvSummary.getText()));
    }

    /** The titles of the calls in the record store (its work runs on the store's executor). */
    private static List<String> storedCalls() {
        try {
            return RecordRepository.executor.submit(() -> {
                List<String> titles = new java.util.ArrayList<>();
                try (android.database.Cursor c = RecordRepositoryHolder.instance.database.getOpenHelper()
                        .getReadableDatabase().query("SELECT title FROM call_trans_info")) {
                    while (c.moveToNext()) {
                        titles.add(c.getString(0));
                    }
                }
                return titles;
            }).get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The name dialog that follows a call's end: the call is saved under the name. */
    private static void name(CallTranslationActivity screen, String name) {
        until("the name dialog", () -> screen.translationState.isShowing());
        View dialog = screen.translationState.getDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.tv_msg)).setText(name);
        dialog.findViewById(R.id.tv_ok).performClick();
        until("the dialog closed", () -> !screen.translationState.isShowing());
    }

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
}
