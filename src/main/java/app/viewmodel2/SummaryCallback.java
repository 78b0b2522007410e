/*
 * Runs the two stages of a server-side summary for RecordSummaryViewModel: kind 0 handles the
 * submit reply and starts polling, and any other kind handles one poll result. A submit reply with
 * a task id schedules a repeating task on the view model's scheduler and keeps it in summaryTask.
 * A poll result with a usable summary publishes it, stores it with the record, shows success and
 * cancels that task. Submit errors reach the listener through showError, while poll errors are
 * only logged, so polling keeps going.
 */
package app.viewmodel2;

import com.garnelix.audio.R;
import com.selviro.ai.data.response.IflySummaryResponse;
import com.selviro.ai.data.response.SummaryTaskData;
import com.selviro.ai.ui.RecordSummaryActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import app.audio.FeatureLogger;
import app.audio.JsonUtil;
import app.config.RecordRepository;
import app.config.TaskRunner;
import app.listeners2.RecordSummaryCallback;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;
import app.work.ToastHelper;

public final class SummaryCallback implements ApiCallback {
    public final int kind;
    public final RecordSummaryCallback listener;
    public final RecordSummaryViewModel viewModel;

    /**
     * All branches store the same pair; kind alone selects the handling in onResponse and
     * onFailure.
     */
    public SummaryCallback(RecordSummaryViewModel summaryViewModel, RecordSummaryCallback summaryCallback, int i0) {
        this.kind = i0;

        switch (i0) {
            case 0: {
                this.viewModel = summaryViewModel;
                this.listener = summaryCallback;
                return;
            }
            case 1: {
                this.viewModel = summaryViewModel;
                this.listener = summaryCallback;
                return;
            }
            default: {
                this.viewModel = summaryViewModel;
                this.listener = summaryCallback;
                return;
            }
        }
    }

    @Override  // app.network.ApiCallback
    public final void onResponse(ApiCall call, ApiResponse r) {
        switch (this.kind) {
            case 0: {
                if (!r.isSuccessful()) {
                    FeatureLogger.logError("RecordSummaryViewModel", "textSummary response error");
                    this.listener.showError("textSummary response error");
                } else {
                    IflySummaryResponse rsp = (IflySummaryResponse) r.body;
                    if (rsp != null && rsp.getData() != null) {
                        FeatureLogger.logInfo("RecordSummaryViewModel", "textSummary response " + rsp);
                        // The data is cast to String, so non-string data would throw here rather
                        // than reach the null check.
                        String taskIdInfo = (String) rsp.getData();
                        if (taskIdInfo == null) {
                            FeatureLogger.logError("RecordSummaryViewModel", "textSummary data error");
                            this.listener.showError("textSummary data error");
                        } else {
                            // The estimate of 5000 matches the 5000 ms initial delay; after that
                            // each run starts 10000 ms after the previous one ends, so runs fall
                            // roughly at 5 s, 15 s and 25 s plus each run's own duration.
                            this.listener.updateEstimatedTime(5000);
                            this.viewModel.summaryTask = this.viewModel.scheduler.scheduleWithFixedDelay(new com.tencent.bugly.proguard.c0_2(this, 10, taskIdInfo), 5000L, 10000L, TimeUnit.MILLISECONDS);
                        }
                    } else {
                        FeatureLogger.logError("RecordSummaryViewModel", "textSummary commonResponse error");
                        // Only code 20003 with missing data switches to the record_too_short
                        // string resource; any other missing-data case shows the generic text.
                        if (rsp != null && 20003 == rsp.getCode()) {
                            this.listener.showError(ToastHelper.appContext.getString(R.string.record_too_short));
                        } else {
                            this.listener.showError("textSummary commonResponse error");
                        }
                    }
                }
                break;
            }
            default: {
                if (!r.isSuccessful()) {
                    // A failed poll is only logged; the scheduled task stays active and the next
                    // run tries again.
                    FeatureLogger.logError("RecordSummaryViewModel", "getTaskResult response error");
                } else {
                    IflySummaryResponse rsp = (IflySummaryResponse) r.body;
                    if (rsp != null && rsp.getData() != null) {
                        String result = (String) rsp.getData();
                        if (result == null || com.google.android.material.textfield.e_2.L(result)) {
                            FeatureLogger.logError("RecordSummaryViewModel", "getTaskResult data error");
                        } else {
                            FeatureLogger.logInfo("RecordSummaryViewModel", "getTaskResult response " + rsp);
                            SummaryTaskData taskData = (SummaryTaskData) JsonUtil.gson.b(result, SummaryTaskData.class);
                            // A result lacking taskResult or taskInfo, or a response code other
                            // than 0, is skipped silently and left to the next poll.
                            if (taskData != null && taskData.getTaskResult() != null && taskData.getTaskInfo() != null && rsp.getCode() == 0) {
                                String summary = taskData.getTaskResult().getFullTextSummary();
                                // When e_2.L returns true for the summary, it is skipped without a
                                // log, so polling continues until a summary arrives or the
                                // scheduler is shut down.
                                if (!com.google.android.material.textfield.e_2.L(summary)) {
                                    this.viewModel.summaryReady = true;
                                    this.viewModel.getSummaryLiveData().setOrPostValue(summary);
                                    ExecutorService executor = RecordRepository.executor;
                                    RecordRepository repository0 = TaskRunner.repository;
                                    repository0.getRecordById(this.viewModel.recordId, new com.google.gson.internal.d_2(repository0, 11, summary));
                                    RecordSummaryActivity activity = this.listener.activity;
                                    activity.loadingDialog.dismissInternal(false, false);
                                    RecordSummaryActivity.showResult(activity, true, activity.getString(R.string.summary_success));
                                    // These finishing steps mirror ChatCompletionCallback;
                                    // cancelling here stops further polls once the summary is
                                    // stored.
                                    if (this.viewModel.summaryTask != null) {
                                        this.viewModel.summaryTask.cancel(true);
                                    }
                                }
                            }
                        }
                    } else {
                        FeatureLogger.logError("RecordSummaryViewModel", "getTaskResult iflySummaryResponse error");
                    }
                }
                break;
            }
        }
    }

    @Override  // app.network.ApiCallback
    public final void onFailure(ApiCall call, Throwable t) {
        switch (this.kind) {
            case 0: {
                FeatureLogger.logError("RecordSummaryViewModel", "textSummary onFailure " + t.getMessage());
                this.listener.showError("textSummary onFailure");
                break;
            }
            default: {
                // Unlike a submit failure, a poll failure shows nothing to the user and leaves the
                // task scheduled.
                FeatureLogger.logError("RecordSummaryViewModel", "getTaskResult onFailure " + t.getMessage());
                break;
            }
        }
    }
}
