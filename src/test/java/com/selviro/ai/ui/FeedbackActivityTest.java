package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.audio.FeatureLogger;
import com.garnelix.audio.R;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.StandInServer;

/**
 * AI feedback from the AI settings: a picture is uploaded, Submit uploads the day's logs, then the
 * feedback (type, text, contact, picture, log URL) reaches the server; a bad contact keeps Submit off.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        StandInServer.reset();
        // The log directory is cached per process; this test's app has its own files dir.
        FeatureLogger.logDirPath = null;
    }

    @Test
    public void feedbackWithPictureAndLogsReachesTheServer() throws Exception {
        FeatureLogger.logInfo("FeedbackActivityTest", "a line of today's AI log");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.binding.llFeedback.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class, open).setup().get();
        assertFalse(screen.binding.tvSubmit.isEnabled());

        screen.binding.editDescription.setText("The answer was cut off");
        screen.binding.editContact.setText("not a contact");
        assertFalse(screen.binding.tvSubmit.isEnabled());
        screen.binding.editContact.setText("user@example.com");
        assertTrue(screen.binding.tvSubmit.isEnabled());

        // The phone has been on for a while (taps within a second of the start are ignored).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picture, new ByteArrayInputStream(new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3}));
        screen.binding.ivImage.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        waitFor(() -> screen.imageFile != null);
        assertEquals(1, StandInServer.uploads().size());

        screen.binding.tvSubmit.performClick();
        waitFor(() -> screen.tipDialog.isAdded());
        assertEquals(screen.getString(R.string.ai_successfully_submit), screen.tipDialog.message);
        assertEquals(1, StandInServer.logUploads().size());
        assertEquals(1, StandInServer.feedback().size());
        StandInServer.Received feedback = StandInServer.feedback().get(0);
        assertEquals("The answer was cut off", feedback.field("content"));
        assertEquals("user@example.com", feedback.field("contact"));
        assertEquals("ai", feedback.field("type"));
        assertEquals(screen.imagePath, feedback.field("image"));
        assertTrue(screen.imagePath, screen.imagePath.length() > 0);
        assertEquals(List.of(StandInServer.logUploads().get(0).url), feedback.fields.get("online_docs"));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
