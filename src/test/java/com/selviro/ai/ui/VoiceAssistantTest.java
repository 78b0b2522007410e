package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Switch;
import android.widget.TextView;

import app.config.AudioPlayerManager;
import app.config.AuthManager;
import app.config.AuthManagerHolder;
import app.config.SettingsHolder;
import app.config.TtsListener;
import app.prefs.ConfigHolder;
import com.iflytek.sparkchain.core.SpeechInput;
import com.selviro.ai.FeatureAi;
import dialog.VoiceAssistantDialogFragment;
import server.StandInServer;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowAudioRecord;

/**
 * The AI home's voice assistant, on a device whose licence is stored (as AuthManager.saveLicense
 * stores it), with earbuds linked: the wake-up switch in AI settings, the wake word (a tone after
 * silence), spoken commands, a spoken question and the close command; overseas, a question to the
 * chat server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ConnectedBluetoothAdapter.class)
public class VoiceAssistantTest {
    private static final String MAC = "C0:FF:EE:26:00:01";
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

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        StandInServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        AuthManager auth = AuthManagerHolder.INSTANCE;
        // Count 0: the licence keeps the app on its domestic (iFlytek) services.
        AuthManager.saveLicense(auth, MAC, "LICENSE-1", 0, 1, System.currentTimeMillis() / 1000);
        SettingsHolder.instance.overseas = false;
        SettingsHolder.instance.darkMode = false;
        ConfigHolder.getInstance().putBoolean2("voice_wake_up", false);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT);
        AudioDeviceInfo earbuds = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP).build();
        shadowOf(app.getSystemService(AudioManager.class)).setOutputDevices(Collections.singletonList(earbuds));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        shadowOf(device).setConnected(true);
        SpeechInput.clear();
        // The speech the assistant plays, by its tags (its own and its overseas one's).
        AudioPlayerManager.TransService.tagListeners.put("VoiceAssistantDialogFragment", ear);
        AudioPlayerManager.TransService.tagListeners.put("VoiceAssistantOverseaDialogFragment", ear);
    }

    @After
    public void tearDown() {
        AudioPlayerManager.TransService.tagListeners.remove("VoiceAssistantDialogFragment");
        AudioPlayerManager.TransService.tagListeners.remove("VoiceAssistantOverseaDialogFragment");
        ShadowAudioRecord.clearSource();
        SpeechInput.clear();
        AuthManager.saveLicense(AuthManagerHolder.INSTANCE, MAC, "", 0, 0, 0L);
        SettingsHolder.instance.darkMode = false;
        SettingsHolder.instance.overseas = false;
        ConfigHolder.getInstance().putBoolean2("voice_wake_up", false);
    }

    @Test
    public void theWakeWordOpensTheAssistantWhichRunsCommandsAndAnswersQuestions() {
        FeatureAi.getInstance().setDeviceId(MAC).setDeviceModel("8888", "1", "2").startAIHome();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<AIHomeActivity> controller = Robolectric.buildActivity(AIHomeActivity.class, intent).setup();
        AIHomeActivity home = controller.get();
        VoiceAssistantDialogFragment assistant = home.voiceAssistantDialog;
        HostPart.await("the speech kit set up", () -> home.useAiKit);

        // The user turns voice wake-up on in AI settings and comes back.
        wakeUp(controller, true);

        // The wake word (a tone after silence), then a command in Chinese.
        SpeechInput.say("打开同声传译");
        HostPart.microphone(0, 600, 500);
        HostPart.await("the assistant open", assistant::isAdded);
        opens(home, SimulInterpActivity.class);
        assertFalse(assistant.isAdded());

        // The tip opens it too; a command in English. (A pause, then a short sentence: too short to
        // be the wake word, which would start the assistant over.)
        SpeechInput.say("Open text translation");
        HostPart.microphone(0, 400, 200);
        home.binding.llVoiceAssistantTip.performClick();
        opens(home, MachineTranslationActivity.class);

        // A question is answered and spoken; the close command closes it.
        SpeechInput.say("今天星期几");
        HostPart.microphone(0, 400, 200);
        home.binding.llVoiceAssistantTip.performClick();
        HostPart.await("the answer spoken", () -> spoken.contains("VoiceAssistantDialogFragment"));
        assertTrue(assistant.isAdded());
        assertEquals("今天星期几", ((TextView) assistant.binding.resultView).getText().toString());
        SpeechInput.say("退出");
        HostPart.microphone(0, 400, 200);
        HostPart.await("the assistant closed", () -> !assistant.isAdded());

        // Wake-up off: the wake word does nothing.
        wakeUp(controller, false);
        HostPart.microphone(0, 600, 500);
        settle(1500);
        assertFalse(assistant.isAdded());
        controller.pause().stop().destroy();
    }

    @Test
    public void overseasAQuestionGoesToTheChatServerAndTheAnswerIsSpoken() {
        // Count 1: the licence puts the app on its overseas services.
        AuthManager.saveLicense(AuthManagerHolder.INSTANCE, MAC, "LICENSE-1", 1, 1, System.currentTimeMillis() / 1000);
        FeatureAi.getInstance().setDeviceId(MAC).setDeviceModel("8888", "1", "2").startAIHome();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<AIHomeActivity> controller = Robolectric.buildActivity(AIHomeActivity.class, intent).setup();
        AIHomeActivity home = controller.get();
        settle(1100); // the tip takes one tap a second, counted from the phone's start

        SpeechInput.say("What is the capital of France?");
        HostPart.microphone(0, 400, 200);
        home.binding.llVoiceAssistantTip.performClick();
        HostPart.await("the answer spoken", () -> spoken.contains("VoiceAssistantOverseaDialogFragment"));
        assertTrue(SettingsHolder.instance.overseas);
        assertEquals("What is the capital of France?", ((TextView) home.chatDialog.binding.resultView).getText().toString());
        assertTrue(StandInServer.requests().toString(), StandInServer.requests().contains(
                "POST openai.vendor.example/openai/deployments/gpt-4o-mini/chat/completions"));
        SpeechInput.say("Goodbye");
        HostPart.microphone(0, 400, 200);
        HostPart.await("the assistant closed", () -> !home.chatDialog.isAdded());
        controller.pause().stop().destroy();
    }

    /** The AI settings screen (from the home's gear) switches voice wake-up, then the user comes back. */
    private static void wakeUp(ActivityController<AIHomeActivity> controller, boolean on) {
        AIHomeActivity home = controller.get();
        home.binding.ivSettings.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        controller.pause().stop();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        Switch wakeUp = settings.get().binding.swVoiceWakeUp;
        if (wakeUp.isChecked() != on) {
            long now = SystemClock.uptimeMillis();
            wakeUp.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0));
            wakeUp.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0));
            settle(0);
        }
        assertEquals(on, wakeUp.isChecked());
        settings.pause().stop().destroy();
        controller.restart().resume();
        settle(0);
    }

    /** The command's screen opens a second after the sentence, and the assistant closes. */
    private static void opens(AIHomeActivity home, Class<?> screen) {
        HostPart.await(screen.getSimpleName() + " opened", () -> {
            settle(100);
            Intent next = shadowOf(home).peekNextStartedActivity();
            if (next == null) return false;
            assertEquals(screen.getName(), next.getComponent().getClassName());
            shadowOf(home).getNextStartedActivity();
            return true;
        });
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    private static void settle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
