package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import android.net.Uri;
import android.os.Looper;

import app.app.CommonUtils;
import app.config.AuthManager;
import app.config.AuthManagerHolder;
import app.config.SettingsHolder;
import app.config.WeChatManagerHolder;
import app.net.ServerRedirect;
import com.garnelix.audio.R;
import com.garnelix.audio.wxapi.WXEntryActivity;
import com.selviro.ai.FeatureAi;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowToast;

/**
 * The AI home's web page tile, on a device whose licence is stored (as AuthManager.saveLicense
 * stores it), with earbuds linked: logged out it asks for a login; after a WeChat sign-in it opens
 * the signed page, which the server serves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ConnectedBluetoothAdapter.class)
public class AIWebPageTest {
    private static final String MAC = "C0:FF:EE:26:00:02";

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        StandInServer.reset();
        CommonUtils.nullTracker.clear();
        WeChatManagerHolder.INSTANCE.listeners.clear();
        Application app = RuntimeEnvironment.getApplication();
        AuthManager auth = AuthManagerHolder.INSTANCE;
        AuthManager.saveLicense(auth, MAC, "LICENSE-1", 0, 1, System.currentTimeMillis() / 1000);
        SettingsHolder.instance.overseas = false;
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT);
        AudioDeviceInfo earbuds = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP).build();
        shadowOf(app.getSystemService(AudioManager.class)).setOutputDevices(Collections.singletonList(earbuds));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        shadowOf(device).setConnected(true);
    }

    @After
    public void tearDown() {
        AuthManager.saveLicense(AuthManagerHolder.INSTANCE, MAC, "", 0, 0, 0L);
        CommonUtils.nullTracker.clear();
    }

    @Test
    public void loggedOutTheTileAsksForALoginLoggedInItOpensTheSignedPage() throws Exception {
        FeatureAi.getInstance().setDeviceId(MAC).setDeviceModel("8888", "1", "2").startAIHome();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AIHomeActivity home = Robolectric.buildActivity(AIHomeActivity.class, intent).setup().get();

        home.binding.llAiDeepseek.performClick();
        waitFor(() -> home.getString(R.string.ai_please_log_in).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(home).getNextStartedActivity());

        // The account icon opens the login; the user signs in with WeChat.
        home.binding.ivUserAvatar.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        login.mBinding.cbUserAgreeCheck.setChecked(true);
        login.mBinding.llWechat.performClick();
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "wx-code-26";
        Robolectric.buildActivity(WXEntryActivity.class, com.garnelix.audio.ui.AccountTest.fromWeChat(answer)).setup();
        waitFor(login::isFinishing);
        String userId = CommonUtils.nullTracker.p().getOpenId();
        assertNotNull(userId);

        home.binding.llAiDeepseek.performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("url");
        Uri page = Uri.parse(url.replace("#/?", "?"));
        assertTrue(url, url.startsWith("https://ai.app.example/h6/#/?channel=original&userId=" + userId + "&time="));
        String time = page.getQueryParameter("time");
        assertTrue(time, Math.abs(Long.parseLong(time) - System.currentTimeMillis() / 1000) < 60);
        assertEquals(hmac("YOUR_DEEPSEEK_SECRET" + time, "YOUR_DEEPSEEK_SECRET"), page.getQueryParameter("sign"));

        WebActivity screen = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals(home.getString(R.string.deepseek_title), screen.binding.tvTitle.getText().toString());
        assertEquals(url, shadowOf(screen.binding.webView).getLastLoadedUrl());
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(ServerRedirect.INSTANCE).build();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            assertTrue(response.body().string().contains("AI assistant"));
        }
    }

    private static String hmac(String data, String key) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder sb = new StringBuilder();
        for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /** Lets the app's background work and the server answer: short sleeps, running the main looper between them. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
