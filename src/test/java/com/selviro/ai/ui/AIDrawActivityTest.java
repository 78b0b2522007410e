package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.config.SettingsHolder;
import app.prefs.ConfigHolder;
import com.garnelix.audio.R;
import com.selviro.ai.data.AIChatListItem;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** AI drawing, started with the intent the AI home builds once the licence check has passed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FileImageDecoder.class)
public class AIDrawActivityTest {

    @Before
    public void setUp() {
        SettingsHolder.instance.overseas = false; // the iFlytek path (the overseas one is chosen by the licence)
        ConfigHolder.getInstance().putString2("ai_draw_cache", "");
    }

    @Test
    public void twoPromptsGiveTwoPicturesThatOpenAndSave() throws Exception {
        AIDrawActivity screen = Robolectric.buildActivity(AIDrawActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AIDrawActivity.class)).setup().get();
        settle(1100);

        screen.binding.etPrompt.setText(" ");
        screen.binding.ivSend.performClick();
        settle(1100);
        assertEquals(screen.getString(R.string.please_input_draw), ShadowToast.getTextOfLatestToast());
        assertEquals(0, screen.adapter.getItemCount());

        draw(screen, "A red apple on a table");
        draw(screen, "A lighthouse at night");
        @SuppressWarnings("unchecked")
        List<AIChatListItem> rows = screen.adapter.getCurrentList();
        assertEquals("A red apple on a table", rows.get(0).getMsg());
        assertEquals("A lighthouse at night", rows.get(2).getMsg());
        assertFalse(rows.get(1).getFilePath().equals(rows.get(3).getFilePath()));

        RecyclerView list = screen.binding.rvConv;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent browse = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageBrowseActivity.class.getName(), browse.getComponent().getClassName());
        Uri picture = browse.getParcelableExtra("uri");
        assertEquals(rows.get(3).getFilePath(), picture.getPath());
        // Robolectric can't decode the picture for the view: the test reads the file itself.
        BufferedImage image = ImageIO.read(new File(picture.getPath()));
        assertEquals(1024, image.getWidth());

        ImageBrowseActivity browser = Robolectric.buildActivity(ImageBrowseActivity.class, browse).setup().get();
        browser.binding.ivSave.performClick();
        settle(50);
        assertEquals(browser.getString(R.string.image_save_success_tip), ShadowToast.getTextOfLatestToast());
        List<ShadowContentResolver.InsertStatement> saved = shadowOf(browser.getContentResolver()).getInsertStatements();
        assertEquals(1, saved.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.get(0).getUri());
        ContentValues values = saved.get(0).getContentValues();
        assertEquals(new File(picture.getPath()).getName(), values.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
    }

    /** Asks for a picture; the "generating" row gives way to the picture, and the model is free again. */
    private void draw(AIDrawActivity screen, String prompt) throws Exception {
        int before = screen.adapter.getItemCount();
        screen.binding.etPrompt.setText(prompt);
        screen.binding.ivSend.performClick();
        waitFor(() -> screen.adapter.getItemCount() == before + 2
                && ((AIChatListItem) screen.adapter.getCurrentList().get(before + 1)).getType() == 1);
        AIChatListItem picture = (AIChatListItem) screen.adapter.getCurrentList().get(before + 1);
        assertEquals("", picture.getMsg());
        assertTrue(new File(picture.getFilePath()).length() > 0);
        assertFalse(screen.viewModel.secondaryExecutor.isBusy());
        assertEquals("", screen.binding.etPrompt.getText().toString());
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
