package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.FeatureLogger;
import com.garnelix.audio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The log file list: the AI log the app has written is listed under the log directory. */
@RunWith(RobolectricTestRunner.class)
public class LogFileActivityTest {

    @Test
    public void theWrittenAiLogIsListed() {
        FeatureLogger.logInfo("LogFileActivityTest", "a line for the log file list");

        LogFileActivity screen = Robolectric.buildActivity(LogFileActivity.class).setup().get();
        assertEquals("Dir：" + FeatureLogger.getLogDir(), screen.binding.tvPath.getText().toString());
        assertTrue(screen.binding.tvPath.getText().toString().endsWith("/log/"));

        RecyclerView list = screen.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView name = list.getChildAt(0).findViewById(R.id.tv_file);
        assertTrue(name.getText().toString().endsWith("FeatureAILog.txt"));
    }
}
