package viewmodel;

import app.config.ResultCallback;
import app.viewmodel2.RecordSaveViewModel;

/** Receives the records loaded by ListLoadTask and posts them to the list screen (kind 0). */
public final class RecordListLoader implements ResultCallback {
    public final RecordSaveViewModel viewModel;
    public final int kind;

    public RecordListLoader(RecordSaveViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onResult(Object records) {
        viewModel.summaryRecords.i(records);
    }
}
