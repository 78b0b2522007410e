/*
 * Handles the reply to a chat-completion request sent for the voice assistant dialog. Both the
 * failure path and the response path clear the dialog's chatInProgress flag, which
 * VoiceResultListener sets before sending, so the next recognized utterance can start a new
 * request. On a successful response, the content of the first choice's message is spoken in "cn"
 * and the dialog's idle timer restarts; each missing piece along the way is only logged.
 */
package dialog;

import app.audio.FeatureLogger;
import app.config.AudioPlayerManager;
import com.selviro.ai.data.ChatGptMessages;
import com.selviro.ai.data.response.ChatGptCompletionsResponse;

import java.util.List;

import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

public final class ChatCompletionListener implements ApiCallback {

    public final VoiceAssistantDialogFragment dialog;

    public ChatCompletionListener(VoiceAssistantDialogFragment fragment) {
        this.dialog = fragment;
    }

    @Override
    public final void onFailure(ApiCall apiCall, Throwable th) {
        FeatureLogger.logError("VoiceAssistantOverseaDialogFragment", "startChat onFailure " + th.getMessage());
        this.dialog.chatInProgress = false;
    }

    @Override
    public final void onResponse(ApiCall apiCall, ApiResponse apiResponse) {
        VoiceAssistantDialogFragment fragment = this.dialog;
        // The flag is cleared before any check, so each early return below still leaves the dialog
        // free for a new request.
        fragment.chatInProgress = false;
        if (apiResponse.isSuccess()) {
            ChatGptCompletionsResponse chatGptCompletionsResponse = (ChatGptCompletionsResponse) apiResponse.data;
            FeatureLogger.logDebug("VoiceAssistantOverseaDialogFragment", "startChat " + chatGptCompletionsResponse);
            if (chatGptCompletionsResponse == null) {
                FeatureLogger.logError("VoiceAssistantOverseaDialogFragment", "startChat response error");
                return;
            }
            List<ChatGptCompletionsResponse.Choices> choices = chatGptCompletionsResponse.getChoices();
            if (choices == null || choices.isEmpty()) {
                FeatureLogger.logError("VoiceAssistantOverseaDialogFragment", "startChat choices error");
                return;
            }
            // Only the first choice is used; later ones are ignored.
            ChatGptMessages message = choices.get(0).getMessage();
            if (message == null) {
                FeatureLogger.logError("VoiceAssistantOverseaDialogFragment", "startChat messages error");
                return;
            }
            String content = message.getContent();
            FeatureLogger.logDebug("VoiceAssistantOverseaDialogFragment", "startChat content " + content);
            // The content is spoken only when e_2.L returns false for it; otherwise the method
            // ends without further action.
            if (!com.google.android.material.textfield.e_2.L(content)) {
                AudioPlayerManager.INSTANCE.speak("VoiceAssistantOverseaDialogFragment", content, "cn");
                // Restarts the dialog's 60-second idle countdown at the moment the answer is
                // handed to the player.
                fragment.resetIdleTimer();
                return;
            }
            return;
        }
        FeatureLogger.logError("VoiceAssistantOverseaDialogFragment", "startChat response failed");
    }
}
