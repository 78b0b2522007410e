package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;

import app.config.AuthManager;
import app.config.AuthManagerHolder;
import app.config.SettingsHolder;
import com.garnelix.audio.R;
import com.selviro.ai.data.AIChatImageUnderstandingListItem;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowToast;

/**
 * Image understanding, started with the intent the app builds, on a device whose licence is
 * stored (as AuthManager.saveLicense stores it), with earbuds linked and as the audio output.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {FileImageDecoder.class, ConnectedBluetoothAdapter.class})
public class AIImageUnderstandingActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AuthManager auth = AuthManagerHolder.INSTANCE;
        auth.deviceId = "";
        // Count 0: the licence keeps the app on its domestic (iFlytek) services.
        AuthManager.saveLicense(auth, auth.deviceId, "LICENSE-1", 0, 1, System.currentTimeMillis() / 1000);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT);
        AudioDeviceInfo earbuds = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP).build();
        shadowOf(app.getSystemService(AudioManager.class)).setOutputDevices(Collections.singletonList(earbuds));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice("C0:FF:EE:23:00:01");
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        shadowOf(device).setConnected(true);
    }

    @After
    public void tearDown() {
        AuthManager auth = AuthManagerHolder.INSTANCE;
        AuthManager.saveLicense(auth, auth.deviceId, "", 0, 0, 0L);
        SettingsHolder.instance.overseas = false;
    }

    @Test
    public void aQuestionNeedsAPictureAndIsAnsweredAboutTheLastOne() throws Exception {
        AIImageUnderstandingActivity screen = Robolectric.buildActivity(AIImageUnderstandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AIImageUnderstandingActivity.class)).setup().get();
        waitFor(() -> screen.session != null);
        settle(1100);

        screen.binding.etInput.setText("What colour is it?");
        screen.binding.ivSend.performClick();
        settle(50);
        assertEquals(screen.getString(R.string.please_input_image), ShadowToast.getTextOfLatestToast());
        assertEquals(0, screen.chatAdapter.getItemCount());

        pick(screen, Color.RED, 64, 48, 1);
        pick(screen, Color.BLUE, 32, 32, 2);
        assertEquals("What colour is it?", screen.binding.etInput.getText().toString());
        screen.binding.ivSend.performClick();
        waitFor(() -> screen.chatAdapter.getItemCount() == 4 && !screen.session.busy);
        // the list on screen catches up with the finished answer
        waitFor(() -> screen.chatAdapter.getCurrentList().get(3).getMsg().equals(
                new ArrayList<>(screen.session.items.values()).get(3).getMsg()));
        List<AIChatImageUnderstandingListItem> rows = screen.chatAdapter.getCurrentList();
        assertEquals("What colour is it?", rows.get(2).getMsg());
        String answer = rows.get(3).getMsg();
        assertEquals(1, rows.get(3).getRole());
        assertTrue(answer, answer.startsWith("You asked: \"What colour is it?\". The picture is a 32x32 PNG"));
        assertTrue(answer, answer.endsWith("mean colour #0000ff."));
        assertEquals("", screen.binding.etInput.getText().toString());
    }

    /** The user picks a picture in the gallery: the host hands it back as a content Uri. */
    private static void pick(AIImageUnderstandingActivity screen, Color colour, int width, int height, int count)
            throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        Uri uri = Uri.parse("content://media/external/images/media/" + count);
        shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));

        int before = screen.chatAdapter.getItemCount();
        screen.binding.btnAlbum.performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        waitFor(() -> screen.chatAdapter.getItemCount() == before + 1);
        AIChatImageUnderstandingListItem row = screen.chatAdapter.getCurrentList().get(before);
        assertEquals(1, row.getType());
        assertNotNull(row.getFilePath());
        settle(1100);
    }

    private static void settle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            settle(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
