/*
 * Holds one record's state together with the scheduler that its summary polling runs on.
 * populateFromEntity loads a stored RecordInfoEntity into the fields. SummaryCallback and
 * ChatCompletionCallback write a new summary into summaryLiveData, set summaryReady, and use
 * recordId to store it. The single-thread scheduler carries the repeating summary task, which
 * onCleared ends by shutting the scheduler down.
 */
package app.viewmodel2;

import com.selviro.ai.data.RecordPartListItem;
import com.selviro.ai.database.entity.RecordInfoEntity;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import app.audio.JsonUtil;

public final class RecordSummaryViewModel extends androidx.lifecycle.ViewModel {

    public String textData;
    public String remark;
    public int status = 0;
    /**
     * Starts at -1; the summary callbacks pass this id to getRecordById when saving a summary.
     */
    public long recordId = -1;

    public androidx.lifecycle.c0_2 titleLiveData;
    public androidx.lifecycle.c0_2 partsLiveData;
    public androidx.lifecycle.c0_2 audioPathLiveData;
    public androidx.lifecycle.c0_2 summaryLiveData;

    // Summarization state and tasks
    public boolean summaryReady;
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture summaryTask;

    @Override
    public final void onCleared() {
        // With the default executor policy, shutdown also cancels the fixed-delay summary poll, so
        // no further polls run.
        scheduler.shutdown();
    }

    // Lazily creates the summary LiveData
    public final androidx.lifecycle.c0_2 getSummaryLiveData() {
        if (summaryLiveData == null) {
            summaryLiveData = new androidx.lifecycle.c0_2();
        }
        return summaryLiveData;
    }

    // Method to populate state from a Record/Entity object
    public static void populateFromEntity(RecordSummaryViewModel summaryViewModel, RecordInfoEntity record) {

        if (summaryViewModel.titleLiveData == null) {
            summaryViewModel.titleLiveData = new androidx.lifecycle.c0_2();
        }
        // The title is posted for every record, even when the part list below is absent.
        summaryViewModel.titleLiveData.setOrPostValue(record.title);

        String json = record.listData;
        if (!com.google.android.material.textfield.e_2.L(json)) {
            List<RecordPartListItem> items = (List<RecordPartListItem>) JsonUtil.fromJson(json, new RecordPartListTypeToken().getType());
            // Parts, audio path, text, remark and saved summary are applied only when the part
            // list yields a non-empty list; otherwise those keep their previous values.
            if (items != null && !items.isEmpty()) {
                if (summaryViewModel.partsLiveData == null) {
                    summaryViewModel.partsLiveData = new androidx.lifecycle.c0_2();
                }
                summaryViewModel.partsLiveData.setOrPostValue(items);

                if (summaryViewModel.audioPathLiveData == null) {
                    summaryViewModel.audioPathLiveData = new androidx.lifecycle.c0_2();
                }
                summaryViewModel.audioPathLiveData.setOrPostValue(record.filePath);

                summaryViewModel.textData = record.textData;
                summaryViewModel.remark = record.lang;

                String summaryData = record.summaryData;
                if (!com.google.android.material.textfield.e_2.L(summaryData)) {
                    summaryViewModel.summaryReady = true;
                    summaryViewModel.getSummaryLiveData().setOrPostValue(summaryData);
                }
            }
        }
    }
}
