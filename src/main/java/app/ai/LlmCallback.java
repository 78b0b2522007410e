/*
 * Handles the reply to one chat-completion request that RtAsrListener queues for an
 * AiChatCallModel. Every path clears llmBusy, so the next final transcript may start a new
 * request. When the first choice holds usable content, that content is spoken and added to the
 * chat list as role 1.
 */
package app.ai;

import com.selviro.ai.data.ChatGptMessages;
import com.selviro.ai.data.response.ChatGptCompletionsResponse;

import java.util.List;

import app.audio.FeatureLogger;
import app.config.AudioPlayerManager;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

public final class LlmCallback implements ApiCallback {
    public final AiChatCallModel chatModel;

    public LlmCallback(AiChatCallModel callModel) {
        this.chatModel = callModel;
    }

    @Override
    public void onFailure(ApiCall call, Throwable failure) {
        // A cancelled call is only logged at debug level; any other failure logs its message as an
        // error.
        if (call.isCanceled()) {
            FeatureLogger.logDebug("AIChatCallModelImpl", "LLM call was cancelled");
        } else {
            FeatureLogger.logError("AIChatCallModelImpl", "startChat onFailure " + failure.getMessage());
        }
        this.chatModel.llmBusy = false;
        // llmCall is cleared on failure and at the end of a handled response, but not on the
        // cancelled path or the early returns below.
        this.chatModel.llmCall = null;
    }

    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
        // A call cancelled after its response arrived is dropped, so a reply to a question that
        // was superseded is never spoken.
        if (call.isCanceled()) {
            FeatureLogger.logDebug("AIChatCallModelImpl", "LLM call was cancelled");
            this.chatModel.llmBusy = false;
            return;
        }
        if (response.isSuccess()) {
            ChatGptCompletionsResponse completion = (ChatGptCompletionsResponse) response.body;
            FeatureLogger.logDebug("AIChatCallModelImpl", "startChat " + completion);
            // The null-body, no-choices and null-message checks each end the handling with llmBusy
            // cleared and llmCall left set.
            if (completion == null) {
                FeatureLogger.logError("AIChatCallModelImpl", "startChat response error");
                this.chatModel.llmBusy = false;
                return;
            }
            List<ChatGptCompletionsResponse.Choices> choices = completion.getChoices();
            if (choices == null || choices.isEmpty()) {
                FeatureLogger.logError("AIChatCallModelImpl", "startChat choices error");
                this.chatModel.llmBusy = false;
                return;
            }
            // Only the first choice is used; any other choices are ignored.
            ChatGptMessages message = choices.get(0).getMessage();
            if (message == null) {
                FeatureLogger.logError("AIChatCallModelImpl", "startChat messages error");
                this.chatModel.llmBusy = false;
                return;
            }
            String content = message.getContent();
            FeatureLogger.logDebug("AIChatCallModelImpl", "startChat content " + content);
            // Speech and the chat entry happen only when enabled is set and e_2.L returns false
            // for the content; the model's language selects the synthesis language.
            if (!com.google.android.material.textfield.e_2.L(content) && this.chatModel.enabled) {
                AudioPlayerManager.INSTANCE.synthesize("AIChatCallModelImpl", content, this.chatModel.language);
                AiChatCallModel.addChatItem(this.chatModel, 1, content);
            }
        } else {
            FeatureLogger.logError("AIChatCallModelImpl", "startChat response failed");
        }
        this.chatModel.llmBusy = false;
        this.chatModel.llmCall = null;
    }
}
