/*
 * Handles the single chat-completion call started by AiChatModelImpl.send for one session id. A
 * successful body yields the first choice's message content, which becomes a role-1 entry in the
 * model's history, and the history listener is then told that this session was answered. Both a
 * response and a failure clear the model's requesting flag.
 */
package app.ai;

import android.text.TextUtils;

import com.selviro.ai.data.ChatGptMessages;
import com.selviro.ai.data.response.ChatGptCompletionsResponse;

import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;
import app.audio.FeatureLogger;
import app.viewmodel2.ResultCallback;

import java.util.List;

public final class AzureChatCallback implements ApiCallback {
    final public AiChatModelImpl chatModel;
    final public String sessionId;
    public AzureChatCallback(AiChatModelImpl aiChatModel, String sessionId1) {
        chatModel = aiChatModel;
        sessionId = sessionId1;
    }

    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
        // Cleared before the success check, so a failed or empty response still lets isRunning
        // report false.
        chatModel.requesting = false;
        if (response.isSuccessful()) {
            ChatGptCompletionsResponse completionsResponse = (ChatGptCompletionsResponse) response.body;
            FeatureLogger.logDebug("AIChatModelImplGptAzure", "ChatGptCompletionsResponse " + completionsResponse);
            if (completionsResponse == null) return;
            List<ChatGptCompletionsResponse.Choices> choices = completionsResponse.getChoices();
            // An empty or incomplete body returns silently: no entry is added and no listener is
            // called.
            if (choices == null || choices.isEmpty()) return;
            // Only the first choice is used; any others are ignored.
            ChatGptCompletionsResponse.Choices choices1 = choices.get(0);
            ChatGptMessages message = choices1.getMessage();
            if (message == null) return;
            String content = message.getContent();
            FeatureLogger.logDebug("AIChatModelImplGptAzure", "content " + content);
            if (content == null) return;
            // addMessage appends to an existing entry. Removing it first makes the reply
            // replace the text and moves the entry to the end of the insertion order.
            chatModel.messages.remove(sessionId);
            chatModel.addMessage(1, sessionId, content);
            // With an empty session id the reply is still stored, but onAnswered is skipped.
            if (TextUtils.isEmpty(sessionId)) return;
            ResultListener listener = chatModel.historyListener;
            if (listener == null) return;
            ((ResultCallback) listener).onAnswered(this.sessionId);
        } else {
            // An unsuccessful response is only logged and leaves the history unchanged.
            FeatureLogger.logError("AIChatModelImplGptAzure", "response failed");
        }
    }

    @Override
    public void onFailure(ApiCall call, Throwable t) {
        FeatureLogger.logError("AIChatModelImplGptAzure", "chatCompletions onFailure " + t.getMessage());
        chatModel.requesting = false;
    }
}
