package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.RecordRepository;
import com.garnelix.audio.R;
import com.selviro.ai.database.entity.RecordInfoEntity;
import config.RecordRepositoryHolder;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The recordings list: a recording stored in feature_ai_database is listed with its title. */
@RunWith(RobolectricTestRunner.class)
public class RecordListActivityTest {

    @Test
    public void aStoredRecordingIsListedWithItsTitle() throws Exception {
        RecordRepository repository = RecordRepositoryHolder.instance;
        // The database stays open between tests in one JVM: start from an empty one.
        RecordRepository.executor.submit(() -> repository.database.clearAllTables()).get(10, TimeUnit.SECONDS);
        RecordInfoEntity record = new RecordInfoEntity();
        record.title = "Weekly meeting";
        record.duration = 61_000L;
        record.addTime = System.currentTimeMillis();
        RecordRepository.executor.submit(() -> repository.database.recordInfoDao().insertRecord(record))
                .get(10, TimeUnit.SECONDS);

        RecordListActivity screen = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        RecordRepository.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = screen.binding.rvContent;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        TextView title = list.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("Weekly meeting", title.getText().toString());
    }
}
