package listeners;

import com.selviro.ai.database.entity.RecordInfoEntity;

import app.audio.FeatureLogger;
import app.config.ResultCallback;
import app.viewmodel2.RecordSummaryViewModel;

/** A record loaded for the summary screen (kind 8): its title, parts, audio and summary go to the view model. */
public final class RecordFetchCallback implements ResultCallback {
    public final int kind;
    public final RecordSummaryViewModel viewModel;

    public RecordFetchCallback(int kind, RecordSummaryViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(Object record) {
        if (record == null) {
            FeatureLogger.logError("RecordSummaryViewModel", "record not found id = " + this.viewModel.recordId);
            return;
        }
        RecordSummaryViewModel.populateFromEntity(this.viewModel, (RecordInfoEntity) record);
    }
}
