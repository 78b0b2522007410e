/*
 * Handles both stages of an asynchronous summary job for CallTransSummaryViewModel, and type picks
 * the stage. Type 0 gets the reply to the submission. If it fails, an error string goes to
 * uiState.onSummaryReady, or the record-too-short text when the code is 20003. If it succeeds, the
 * returned order id is used to schedule a repeating task on the model's scheduler, and the future
 * is kept in summaryTask. Any other type handles one task-result reply. Failures there are only
 * logged. A reply that holds a full-text summary sets summaryDone, posts the summary, sends it to
 * the repository, replaces the loading dialog with a success dialog and cancels summaryTask.
 */
package app.viewmodel2;

import app.audio.FeatureLogger;
import app.audio.JsonUtil;
import app.config.RecordRepository;
import app.config.TaskRunner;
import app.config.TitleUpdateCallback;
import app.listeners2.CallTransSummaryViewCallback;
import app.work.ToastHelper;
import com.garnelix.audio.R;
import com.selviro.ai.data.response.IflySummaryResponse;
import com.selviro.ai.data.response.SummaryTaskData;
import com.selviro.ai.ui.CallTransSummaryActivity;

import java.util.concurrent.TimeUnit;

import ve.d_2;
import ve.g_2;
import ve.q0_2;

public final class SummaryCallback2 implements g_2 {
    public final int type;
    public final CallTransSummaryViewModel viewModel;
    public final CallTransSummaryViewCallback uiState;

    public SummaryCallback2(CallTransSummaryViewModel viewModel, CallTransSummaryViewCallback uiState, int type) {
        this.type = type;
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    @Override
    public void A(d_2 apiCall, q0_2 apiResponse) {
        if (type == 0) {
            if (!apiResponse.a()) {

                FeatureLogger.logError("CallTransSummaryViewModel", "textSummary response error");
                uiState.onSummaryReady("textSummary response error");
                return;
            }

            final IflySummaryResponse body = (IflySummaryResponse) apiResponse.b;
            if (body == null || body.getData() == null) {
                FeatureLogger.logError("CallTransSummaryViewModel", "textSummary commonResponse error");

                // A code of 20003 with no data shows the localized record_too_short text in place
                // of the generic error.
                if (body != null && 20003 == body.getCode()) {
                    uiState.onSummaryReady(ToastHelper.appContext.getString(R.string.record_too_short));
                    return;
                }

                uiState.onSummaryReady("textSummary commonResponse error");
                return;
            }

            FeatureLogger.logInfo("CallTransSummaryViewModel", "textSummary response " + body);
            final String orderId = (String) body.getData();
            if (orderId == null) {
                FeatureLogger.logError("CallTransSummaryViewModel", "textSummary data error");
                uiState.onSummaryReady("textSummary data error");
                return;
            }
            // This passes 10 * 500 = 5000 as the estimated time.
            uiState.updateEstimatedTime(10 * 500);
            // poll the task result every 10 seconds, starting after 5 seconds
            viewModel.summaryTask = viewModel.scheduler.scheduleWithFixedDelay(new com.tencent.bugly.proguard.c0_2(this, 9, orderId), 5000L, 10000L, TimeUnit.MILLISECONDS);
        } else {

            if (!apiResponse.a()) {

                FeatureLogger.logError("CallTransSummaryViewModel", "getTaskResult response error");
                // In the result stage, failures never call uiState, so the loading dialog stays
                // open and the repeating task keeps going.
                return;
            }

            final IflySummaryResponse body = (IflySummaryResponse) apiResponse.b;
            if (body == null || body.getData() == null) {

                FeatureLogger.logError("CallTransSummaryViewModel", "getTaskResult iflySummaryResponse error");
                return;
            }

            String data = (String) body.getData();
            if (data == null || com.google.android.material.textfield.e_2.L(data)) {

                FeatureLogger.logError("CallTransSummaryViewModel", "getTaskResult data error");
                return;
            }

            FeatureLogger.logInfo("CallTransSummaryViewModel", "getTaskResult response " + body);
            // The data field holds a JSON string, which is parsed again into SummaryTaskData.
            final SummaryTaskData summaryTaskData = (SummaryTaskData) JsonUtil.gson.b(data, SummaryTaskData.class);
            // A reply without task result or task info, or with a body code other than 0, returns
            // quietly and leaves it to later results.
            if (summaryTaskData == null || summaryTaskData.getTaskResult() == null || summaryTaskData.getTaskInfo() == null || body.getCode() != 0) {
                return;
            }

            final String fullTextSummary = summaryTaskData.getTaskResult().getFullTextSummary();
            // An empty summary also returns without logging an error.
            if (com.google.android.material.textfield.e_2.L(fullTextSummary)) {
                return;
            }

            viewModel.summaryDone = true;
            viewModel.getSummaryLiveData().setOrPostValue(fullTextSummary);

            RecordRepository repository = TaskRunner.repository;
            repository.getCallTransById(viewModel.delayMillis, new TitleUpdateCallback(repository, fullTextSummary, 1));

            CallTransSummaryActivity activity = uiState.activity;
            activity.loadingDialog.dismissInternal(false, false);
            CallTransSummaryActivity.showResultDialog(activity, true, activity.getString(R.string.summary_success));

            // Cancelling here stops further scheduled runs once a summary has been shown.
            if (viewModel.summaryTask != null) {
                viewModel.summaryTask.cancel(true);
            }
        }
    }

    @Override
    public void r(d_2 apiCall, Throwable throwable) {
        // Only the submission stage reports a failure to the UI. The result stage only logs it.
        if (type == 0) {
            FeatureLogger.logError("CallTransSummaryViewModel", "textSummary onFailure " + throwable.getMessage());
            uiState.onSummaryReady("textSummary onFailure");
        } else {
            FeatureLogger.logError("CallTransSummaryViewModel", "getTaskResult onFailure " + throwable.getMessage());
        }
    }
}
