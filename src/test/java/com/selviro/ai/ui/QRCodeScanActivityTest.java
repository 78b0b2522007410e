package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import app.config.AuthManager;
import app.config.AuthManagerHolder;
import com.garnelix.audio.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import server.StandInServer;

/**
 * The licence QR scan from the AI settings: a code typed in and one decoded from a picked picture
 * reach the licence server and are refused; a malformed code gets the format tip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = QRCodeScanActivityTest.PictureDecode.class)
public class QRCodeScanActivityTest {
    private static final String MAC = "C0:FF:EE:00:00:24";

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        StandInServer.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The connected earbud's address, as the device manager hands it to the licence check.
        AuthManagerHolder.INSTANCE.setDeviceId(MAC);
    }

    @After
    public void tearDown() {
        AuthManagerHolder.INSTANCE.setDeviceId("");
    }

    @Test
    public void typedAndPictureCodesAreRefusedAndAMalformedOneGetsTheTip() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        // A code typed in.
        QRCodeScanActivity scan = openScanner(settings);
        type(scan, "B1,P1,LIC-TYPED");
        assertRefused(settings, scan, 1, "LIC-TYPED");
        settings.activationDialog.dismissInternal(false, false);

        // A malformed code, then a picture of a valid one.
        scan = openScanner(settings);
        type(scan, "LIC-ONLY");
        assertTrue(scan.loadingDialog.isShowing());
        assertEquals(scan.getString(R.string.ai_license_format_error), scan.loadingDialog.message);
        scan.loadingDialog.dismissInternal(false, false);

        Uri picture = Uri.parse("content://media/external/images/media/24");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picture, new ByteArrayInputStream(qrPng("B2,P2,LIC-PICTURE")));
        scan.findViewById(R.id.tv_photo_pick).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        QRCodeScanActivity picked = scan;
        waitFor(picked::isFinishing);
        assertRefused(settings, scan, 2, "LIC-PICTURE");
    }

    /** The scan the settings screen starts (startQrScan, once the earbud and licence checks lead there). */
    private static QRCodeScanActivity openScanner(SettingsActivity settings) {
        SettingsActivity.startQrScan(settings);
        Intent started = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(QRCodeScanActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(QRCodeScanActivity.class, started).setup().get();
    }

    private static void type(QRCodeScanActivity scan, String code) {
        scan.findViewById(R.id.tv_manual_input).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = scan.decoder.getDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.tv_msg)).setText(code);
        dialog.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The scan hands its code back to the settings screen, which asks the licence server; the user sees the refusal. */
    private static void assertRefused(SettingsActivity settings, QRCodeScanActivity scan, int checks, String licence)
            throws InterruptedException {
        assertTrue(scan.isFinishing());
        Intent result = shadowOf(scan).getResultIntent();
        shadowOf(settings).receiveResult(
                new Intent(settings, QRCodeScanActivity.class), Activity.RESULT_OK, result);
        waitFor(() -> settings.activationDialog.isAdded());
        assertEquals(checks, StandInServer.licenceChecks().size());
        StandInServer.Received check = StandInServer.licenceChecks().get(checks - 1);
        assertEquals(licence, check.field("license"));
        assertEquals(MAC, check.field("mac"));
        assertTrue(settings.activationDialog.message,
                settings.activationDialog.message.startsWith(settings.getString(R.string.auth_fail)));
        assertTrue(settings.activationDialog.message.contains("License：" + licence));
    }

    private static byte[] qrPng(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The phone's picture decode (Robolectric's MediaStore gives a blank bitmap): the picked image's real pixels. */
    @Implements(MediaStore.Images.Media.class)
    public static class PictureDecode {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                BufferedImage image = ImageIO.read(in);
                int w = image.getWidth();
                int h = image.getHeight();
                return Bitmap.createBitmap(image.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888);
            }
        }
    }
}
