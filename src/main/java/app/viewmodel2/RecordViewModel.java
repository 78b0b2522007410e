/*
 * Backs a recording screen that uses real-time recognition. It picks RtAsrModelImpl variant 1 when
 * SettingsHolder reports overseas and variant 0 otherwise. It collects chat items and raw
 * RTASRData fragments and exposes live-data holders that are created lazily. Asking for
 * resultLiveData the first time installs a CallbackDispatcher as the engine's data listener.
 * saveRecord builds a RecordInfoEntity from both lists and the engine's elapsed time, queues it on
 * the repository executor, and then empties both lists and posts an empty result.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import app.ai.RtAsrModelImpl;
import app.audio.JsonUtil;
import app.config.RecordRepository;
import app.config.SettingsHolder;
import app.config.TaskRunner;
import app.core.DatabaseTask;
import app.listeners2.CallbackDispatcher;
import app.listeners2.SimulInterpResultHandler;
import app.viewmodel.ViewEventHandler;
import com.selviro.ai.data.RTASRData;
import com.selviro.ai.database.entity.RecordInfoEntity;

import java.util.ArrayList;

public final class RecordViewModel extends ViewModel {
    /**
     * Saved as the JSON listData. rtasrDataList holds RTASRData whose getData strings are joined
     * into textData.
     */
    public final ArrayList chatItems = new ArrayList();
    public final ArrayList rtasrDataList = new ArrayList();
    public final RtAsrModelImpl engine;

    public c0_2 resultLiveData;
    public c0_2 stateLiveData;
    public c0_2 errorLiveData;
    public c0_2 loadingLiveData;
    public c0_2 progressLiveData, timeLiveData;

    /**
     * Stored in the record's lang field by saveRecord.
     */
    public String sessionId;

    public c0_2 getResultLiveData() {
        if (resultLiveData == null) {
            resultLiveData = new c0_2();
            // The data listener is registered only once, when the holder is first created.
            engine.setDataListener(new CallbackDispatcher(22, this));
        }
        return resultLiveData;
    }

    public RecordViewModel() {
        engine = SettingsHolder.instance.overseas
                ? new RtAsrModelImpl(1)
                : new RtAsrModelImpl(0);
    }

    // Método para detener reconocimiento
    public void stopRecognition() {
        // Both variants do the same thing: the engine is marked ready and its timer is stopped.
        switch (engine.variant) {
            case 0 -> {
                engine.ready = true;
                engine.stopTimer();
            }
            default -> {
                engine.ready = true;
                engine.stopTimer();
            }
        }
    }

    // Método para guardar registro
    public static void saveRecord(RecordViewModel viewModel, String title, ViewEventHandler listener, String audioFilePath) {
        RecordInfoEntity recordInfo = new RecordInfoEntity();
        recordInfo.title = title;
        recordInfo.addTime = System.currentTimeMillis();

        RtAsrModelImpl engine = viewModel.engine;
        // Every variant reads the duration from the same field, elapsedMillis.
        long duration = switch (engine.variant) {
            case 0 -> engine.elapsedMillis;
            default -> engine.elapsedMillis;
        };
        recordInfo.duration = duration;

        recordInfo.filePath = audioFilePath;
        // listData and textData are built as strings before the lists are cleared below, so
        // clearing does not change what gets saved.
        recordInfo.listData = JsonUtil.toJson(viewModel.chatItems, new PartListTypeToken().getType());

        StringBuilder sb = new StringBuilder();
        for (final RTASRData rtasrData : (ArrayList<RTASRData>) viewModel.rtasrDataList) {
            sb.append(rtasrData.getData());
        }
        recordInfo.textData = sb.toString();

        recordInfo.lang = viewModel.sessionId;

        RecordRepository repository = TaskRunner.repository;
        DatabaseTask task = new DatabaseTask(repository, new SimulInterpResultHandler(9, listener), recordInfo, 27);
        RecordRepository.executor.execute(task);

        viewModel.chatItems.clear();
        viewModel.rtasrDataList.clear();
        // This posts an empty list. If the holder does not exist yet, calling the getter also
        // registers the data listener.
        viewModel.getResultLiveData().setOrPostValue(new ArrayList(viewModel.chatItems));
    }

    @Override
    public final void onCleared() {
        engine.release();
    }
}
