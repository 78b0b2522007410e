package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.FeatureLogger;
import com.garnelix.audio.R;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The AI log list, reached by a long press on the settings title: two log files, one shared, then cleared. */
@RunWith(RobolectricTestRunner.class)
public class LogFileActivityTest {

    @Before
    public void freshLogDir() {
        // The log directory is cached per process; this test's app has its own files dir.
        FeatureLogger.logDirPath = null;
    }

    @Test
    public void twoLogsAreListedOneIsSharedAndClearEmptiesTheList() throws Exception {
        FeatureLogger.logInfo("LogFileActivityTest", "a line for the log file list");
        File older = new File(FeatureLogger.getLogDir(), "YS_APP_2024_01_02_FeatureAILog.txt");
        assertTrue(older.createNewFile());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.binding.tvTitle.performLongClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LogFileActivity screen = Robolectric.buildActivity(LogFileActivity.class, open).setup().get();
        assertEquals("Dir：" + FeatureLogger.getLogDir(), screen.binding.tvPath.getText().toString());
        assertTrue(screen.binding.tvPath.getText().toString().endsWith("/log/"));

        RecyclerView list = screen.binding.recyclerView;
        layout(list);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getChildAt(1);
        String name = ((TextView) row.findViewById(R.id.tv_file)).getText().toString();
        assertTrue(name.endsWith("FeatureAILog.txt"));

        row.performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.garnelix.audio.provider", shared.getAuthority());
        assertTrue(shared.getPath().endsWith("/log/" + name));

        // The clear button ignores taps within a second of the last; the phone has been on longer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.binding.ivClear.performClick();
        assertFalse(older.exists());
        // The list's diff runs off the main thread and posts its result.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() > 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, list.getAdapter().getItemCount());
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
