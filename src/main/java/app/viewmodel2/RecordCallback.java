package app.viewmodel2;

import com.selviro.ai.data.RAASRData;

import app.config.ListLoadTask;
import app.config.RecordRepository;
import app.config.ResultCallback;
import config.RecordRepositoryHolder;
import viewmodel.RecordListLoader;

/**
 * Results for the recordings list's view model. Kind 2: a record was deleted, so the list is
 * loaded again. Any other kind: a transcription result (RAASRData) to keep and show.
 */
public final class RecordCallback implements ResultCallback {
    public final RecordSaveViewModel viewModel;
    public final int kind;

    public RecordCallback(RecordSaveViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onResult(Object data) {
        if (kind == 2) {
            RecordRepository.executor.execute(new ListLoadTask(RecordRepositoryHolder.instance, new RecordListLoader(viewModel, 0), 2));
            return;
        }
        viewModel.raasrData = (RAASRData) data;
        if (viewModel.liveData == null) {
            viewModel.liveData = new androidx.lifecycle.c0_2();
        }
        viewModel.liveData.setOrPostValue(data);
    }
}
