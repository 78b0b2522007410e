/*
 * Consumes a chat-completions reply for RecordSummaryViewModel and, when it holds text, publishes
 * that text as the record's summary. The reply is checked in order for success, a body, a
 * non-empty choice list, a message on the first choice, and content. The first check that fails
 * logs and calls listener.showError with its own message. On success it follows the same finishing
 * steps as SummaryCallback's poll result, including cancelling the view model's summaryTask.
 */
package app.viewmodel2;

import com.garnelix.audio.R;
import com.selviro.ai.data.ChatGptMessages;
import com.selviro.ai.data.response.ChatGptCompletionsResponse;
import com.selviro.ai.ui.RecordSummaryActivity;

import java.util.List;
import java.util.concurrent.ExecutorService;

import app.audio.FeatureLogger;
import app.config.RecordRepository;
import app.config.TaskRunner;
import app.listeners2.RecordSummaryCallback;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

public final class ChatCompletionCallback implements ApiCallback {
    public final RecordSummaryCallback listener;
    public final RecordSummaryViewModel viewModel;

    public ChatCompletionCallback(RecordSummaryViewModel summaryViewModel, RecordSummaryCallback summaryCallback) {
        this.viewModel = summaryViewModel;
        this.listener = summaryCallback;
    }

    @Override  // app.network.ApiCallback
    public final void onResponse(ApiCall call, ApiResponse r) {
        if (r.isSuccessful()) {
            ChatGptCompletionsResponse response = (ChatGptCompletionsResponse) r.body;
            FeatureLogger.logDebug("RecordSummaryViewModel", "chatCompletions " + response);
            if (response == null) {
                FeatureLogger.logError("RecordSummaryViewModel", "chatCompletions response error");
                this.listener.showError("chatCompletions response error");
            } else {
                // Only the first choice is read; any further choices are ignored.
                List<ChatGptCompletionsResponse.Choices> choices = response.getChoices();
                if (choices == null || choices.isEmpty()) {
                    FeatureLogger.logError("RecordSummaryViewModel", "chatCompletions choices error");
                    this.listener.showError("chatCompletions choices error");
                } else {
                    ChatGptCompletionsResponse.Choices firsetChoices = choices.get(0);
                    ChatGptMessages messages = firsetChoices.getMessage();
                    if (messages == null) {
                        FeatureLogger.logError("RecordSummaryViewModel", "chatCompletions messages error");
                        this.listener.showError("chatCompletions messages error");
                    } else {
                        String content = messages.getContent();
                        FeatureLogger.logDebug("RecordSummaryViewModel", "content " + content);
                        // When e_2.L holds for content, an error is shown instead of a summary.
                        if (!com.google.android.material.textfield.e_2.L(content)) {
                            this.viewModel.summaryReady = true;
                            this.viewModel.getSummaryLiveData().setOrPostValue(content);
                            ExecutorService executor = RecordRepository.executor;
                            RecordRepository repository0 = TaskRunner.repository;
                            // The record id and the content go to the repository's getRecordById
                            // together with a d_2 built from the repository, 11 and the content.
                            repository0.getRecordById(this.viewModel.recordId, new com.google.gson.internal.d_2(repository0, 11, content));
                            // The loading dialog belongs to the listener's RecordSummaryActivity,
                            // so this path depends on that activity and its loadingDialog being
                            // set.
                            RecordSummaryActivity activity = this.listener.activity;
                            activity.loadingDialog.dismissInternal(false, false);
                            RecordSummaryActivity.showResult(activity, true, activity.getString(R.string.summary_success));
                            // Cancelling with true may interrupt a run in progress, so a result
                            // arriving here stops any SummaryCallback polling still scheduled.
                            if (this.viewModel.summaryTask != null) {
                                this.viewModel.summaryTask.cancel(true);
                            }
                        } else {
                            FeatureLogger.logError("RecordSummaryViewModel", "chatCompletions content error");
                            this.listener.showError("chatCompletions content error");
                        }
                    }
                }
            }
        } else {
            // An unsuccessful reply reaches showError just like a transport failure, but with a
            // different message.
            FeatureLogger.logError("RecordSummaryViewModel", "response failed");
            this.listener.showError("response failed");
        }
    }

    @Override  // app.network.ApiCallback
    public final void onFailure(ApiCall call, Throwable t) {
        // getMessage may be null, which only makes the log line read "null"; the text shown to the
        // listener is fixed.
        FeatureLogger.logError("RecordSummaryViewModel", "textSummaryGpt onFailure " + t.getMessage());
        this.listener.showError("textSummaryGpt onFailure");
    }
}
