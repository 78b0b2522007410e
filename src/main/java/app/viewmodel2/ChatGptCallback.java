/*
 * Checks a chat-completions reply one step at a time: the outcome of a(), the body, the first
 * choice, its message, and then its content. At the first missing piece it logs the problem and
 * passes a short error string to uiState.onSummaryReady. On success it sets summaryDone, posts the
 * content, sends it to the repository, closes the loading dialog, shows a success dialog and
 * cancels any scheduled summaryTask.
 */
package app.viewmodel2;

import app.audio.FeatureLogger;
import app.config.RecordRepository;
import app.config.TaskRunner;
import app.config.TitleUpdateCallback;
import app.listeners2.CallTransSummaryViewCallback;
import com.garnelix.audio.R;
import com.selviro.ai.data.ChatGptMessages;
import com.selviro.ai.data.response.ChatGptCompletionsResponse;
import com.selviro.ai.ui.CallTransSummaryActivity;

import java.util.List;

import ve.d_2;
import ve.g_2;
import ve.q0_2;

/**
 * Handles one chat-completions reply. There is no polling here, so each failure is reported
 * through onSummaryReady.
 */
public final class ChatGptCallback implements g_2 {
    public final CallTransSummaryViewModel viewModel;
    public final CallTransSummaryViewCallback uiState;

    public ChatGptCallback(CallTransSummaryViewModel viewModel, CallTransSummaryViewCallback uiState) {
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    @Override
    public void A(d_2 apiCall, q0_2 apiResponse) {
        // When a() is false, the body is never read and the reply is reported as "response
        // failed".
        if (!apiResponse.a()) {
            FeatureLogger.logError("CallTransSummaryViewModel", "response failed");
            uiState.onSummaryReady("response failed");
            return;
        }

        ChatGptCompletionsResponse response = (ChatGptCompletionsResponse) apiResponse.b;
        FeatureLogger.logDebug("CallTransSummaryViewModel", "chatCompletions " + response);

        if (response == null) {
            FeatureLogger.logError("CallTransSummaryViewModel", "chatCompletions response error");
            uiState.onSummaryReady("chatCompletions response error");
            return;
        }

        List<ChatGptCompletionsResponse.Choices> choices = response.getChoices();
        if (choices == null || choices.isEmpty()) {
            FeatureLogger.logError("CallTransSummaryViewModel", "chatCompletions choices error");
            uiState.onSummaryReady("chatCompletions choices error");
            return;
        }

        // Only the first choice is used. Any further choices are ignored.
        ChatGptMessages message = choices.get(0).getMessage();
        if (message == null) {
            FeatureLogger.logError("CallTransSummaryViewModel", "chatCompletions messages error");
            uiState.onSummaryReady("chatCompletions messages error");
            return;
        }

        String content = message.getContent();
        FeatureLogger.logDebug("CallTransSummaryViewModel", "content " + content);
        // Empty content is reported like the other failures.
        if (com.google.android.material.textfield.e_2.L(content)) {
            FeatureLogger.logError("CallTransSummaryViewModel", "chatCompletions content error");
            uiState.onSummaryReady("chatCompletions content error");
            return;
        }

        viewModel.summaryDone = true;
        viewModel.getSummaryLiveData().setOrPostValue(content);

        RecordRepository repository = TaskRunner.repository;
        // The content is handed to a TitleUpdateCallback, which receives whatever the repository
        // looks up by viewModel.delayMillis.
        repository.getCallTransById(viewModel.delayMillis, new TitleUpdateCallback(repository, content, 1));

        CallTransSummaryActivity activity = uiState.activity;
        // The loading dialog is dismissed first so that the success dialog replaces it.
        activity.loadingDialog.dismissInternal(false, false);
        CallTransSummaryActivity.showResultDialog(activity, true, activity.getString(R.string.summary_success));
        // This is null when no repeating task was ever scheduled. cancel(true) also interrupts a
        // run that is in progress.
        if (viewModel.summaryTask != null) {
            viewModel.summaryTask.cancel(true);
        }
    }

    @Override
    public void r(d_2 apiCall, Throwable throwable) {
        // A transport failure follows the same reporting path as a bad reply, with its own message
        // string.
        FeatureLogger.logError("CallTransSummaryViewModel", "textSummaryGpt onFailure " + throwable.getMessage());
        uiState.onSummaryReady("textSummaryGpt onFailure");
    }
}
