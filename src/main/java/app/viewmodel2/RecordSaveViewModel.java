/*
 * Builds a RecordInfoEntity from the current recognition data and stores it through the record
 * repository's executor, picking a recognition engine at construction. saveRecord needs raasrData
 * set first; without it the call returns and the callback is never used. The part list is written
 * as JSON with RecordPartListTypeToken, the same token RecordSummaryViewModel uses to read it
 * back.
 */
package app.viewmodel2;

import com.selviro.ai.data.RAASRData;
import com.selviro.ai.data.RecordPartListItem;
import com.selviro.ai.database.entity.RecordInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.ai.ChatViewListener;
import app.ai.LongAudioRecognizer;
import app.ai.RaasrTranscriber;
import app.app.CommonUtils;
import app.audio.JsonUtil;
import app.config.RecordRepository;
import app.config.SettingsHolder;
import app.config.TaskRunner;
import app.core.DatabaseTask;
import app.listeners2.SimulInterpResultHandler;
import app.viewmodel.ViewEventHandler;

public final class RecordSaveViewModel extends androidx.lifecycle.ViewModel {

    public final ChatViewListener asrEngine;
    public androidx.lifecycle.c0_2 liveData;
    public androidx.lifecycle.c0_2 summaryRecords;
    public RAASRData raasrData;
    public String extra;

    /**
     * SettingsHolder.instance.overseas chooses RaasrTranscriber when true and LongAudioRecognizer
     * otherwise; the choice is fixed for the view model's life.
     */
    public RecordSaveViewModel() {
        if (SettingsHolder.instance.overseas) {
            asrEngine = new RaasrTranscriber();
        } else {
            asrEngine = new LongAudioRecognizer();
        }
    }

    @Override
    public final void onCleared() {
        // Releases the engine created in the constructor.
        this.asrEngine.onClear();
    }

    public final void saveRecord(String title, ViewEventHandler callback) {
        String recordTitle = title;
        // When e_2.L returns true for the title, the current time formatted by
        // CommonUtils.formatDateTime becomes the title.
        if (com.google.android.material.textfield.e_2.L(title)) {
            recordTitle = CommonUtils.formatDateTime(System.currentTimeMillis());
        }

        if (this.raasrData == null) {
            return;
        }

        List<RecordPartListItem> partList = new ArrayList<>();
        List<RAASRData.RAASRPartData> rawPartList = this.raasrData.getPartDataList();
        for (RAASRData.RAASRPartData raasrPartData : rawPartList) {
            // Every part carries the recognition order id plus its own text and start time.
            partList.add(new RecordPartListItem(
                    this.raasrData.getOrderId(),
                    raasrPartData.getData(),
                    raasrPartData.getStartTime()));
        }

        RecordInfoEntity recordInfoEntity = new RecordInfoEntity();
        recordInfoEntity.title = recordTitle;
        // This is a second currentTimeMillis call, so addTime can differ by a few milliseconds
        // from a default title's timestamp.
        recordInfoEntity.addTime = System.currentTimeMillis();
        recordInfoEntity.duration = this.raasrData.getDuration();
        recordInfoEntity.listData = JsonUtil.toJson(partList, new RecordPartListTypeToken().getType());
        recordInfoEntity.textData =this.raasrData.getTextData();
        recordInfoEntity.filePath = this.raasrData.getAudioFilePath();
        // extra is stored in lang, which RecordSummaryViewModel.populateFromEntity later reads
        // into remark.
        recordInfoEntity.lang = this.extra;

        ExecutorService executor = RecordRepository.executor;
        RecordRepository repository0 = TaskRunner.repository;
        DatabaseTask runnable = new DatabaseTask(
                repository0,
                new SimulInterpResultHandler(7, callback),
                recordInfoEntity,
                27);
        RecordRepository.executor.execute(runnable);
    }
}
