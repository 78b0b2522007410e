package viewmodel;

import app.ai.ResultCallback2;
import app.ai.StatusCallback;
import app.viewmodel2.RecordViewModel;

/**
 * Recorder callback of the record screen: kind 0 posts the progress (the elapsed time, as the
 * engine's interp-time callback), 1 the voice level (as its state listener).
 */
public final class RecordViewModelCallback implements ResultCallback2, StatusCallback {
    public final RecordViewModel viewModel;
    public final int kind;

    public RecordViewModelCallback(RecordViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onResult(Object value) {
        if (kind == 0) {
            viewModel.progressLiveData.setOrPostValue(value);
        } else {
            viewModel.timeLiveData.setOrPostValue(value);
        }
    }

    @Override
    public void onStatus(Object status) {
        onResult(status);
    }
}
