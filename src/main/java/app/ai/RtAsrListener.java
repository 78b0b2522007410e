/*
 * Turns real-time ASR results into chat turns for an AiChatCallModel. A final result (status 2)
 * with text is handled only while the model is running and recording is not muted. Then it clears
 * the player listener and cancels any LLM call; if no call is busy, it sends a request built from
 * a system prompt, the three newest chat items and the new text. In that branch the text is added
 * to the chat list as role 0 even when no request was sent. Status 3 or an error ends the session
 * by clearing running and cancelled.
 */
package app.ai;

import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.iflytek.sparkchain.core.rtasr.RTASRCallbacks;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.ChatGptMessages;
import com.selviro.ai.data.request.ChatCompletionsAzureRequestBody;

import java.util.ArrayList;

import app.audio.FeatureLogger;
import app.config.AudioPlayerManager;
import app.remote.ApiClient;

public final class RtAsrListener implements RTASRCallbacks {
    public final AiChatCallModel chatModel;

    public RtAsrListener(AiChatCallModel callModel) {
        this.chatModel = callModel;
    }

    @Override
    public void onBeginOfSpeech() {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onError(RTASR.RtAsrError error, Object usrTag) {
        FeatureLogger.logDebug("AIChatCallModelImpl", "errorcode:" + error.getCode());
        FeatureLogger.logDebug("AIChatCallModelImpl", "errortag:" + usrTag);
        this.chatModel.running = false;
        this.chatModel.cancelled = false;
    }

    @Override
    public void onResult(RTASR.RtAsrResult result, Object usrTag) {
        FeatureLogger.logDebug("AIChatCallModelImpl", "-----------------------------------");
        FeatureLogger.logDebug("AIChatCallModelImpl", "data:" + result.getData());
        FeatureLogger.logDebug("AIChatCallModelImpl", "RawResult:" + result.getRawResult());
        FeatureLogger.logDebug("AIChatCallModelImpl", "data status:" + result.getStatus());
        FeatureLogger.logDebug("AIChatCallModelImpl", "src:" + result.getTransResult().getSrc());
        FeatureLogger.logDebug("AIChatCallModelImpl", "dst:" + result.getTransResult().getDst());
        FeatureLogger.logDebug("AIChatCallModelImpl", "transstatus:" + result.getTransResult().getStatus());
        FeatureLogger.logDebug("AIChatCallModelImpl", "sid:" + result.getSid());
        FeatureLogger.logDebug("AIChatCallModelImpl", "tag:" + usrTag);
        FeatureLogger.logDebug("AIChatCallModelImpl", "-----------------------------------");
        int status = result.getStatus();
        String data = result.getData();
        if (status == 2 && this.chatModel.running && !com.google.android.material.textfield.e_2.L(data)) {
            // Recording counts as muted only when the service is bound, present and muted;
            // otherwise the text is handled.
            boolean muted = this.chatModel.serviceBound && this.chatModel.audioService != null && this.chatModel.audioService.muted;
            if (!muted) {
                AudioPlayerManager.INSTANCE.setListener(null);
                // Any call still in flight is cancelled first, and LlmCallback drops a response
                // whose call was cancelled.
                this.chatModel.cancelLlmCall();
                String text = com.google.android.material.textfield.e_2.stripLeadingPunctuation(data);
                // While llmBusy is still set, the new text gets no request but is still added to
                // the chat list below.
                if (this.chatModel.llmBusy) {
                    FeatureLogger.logError("AIChatCallModelImpl", "session not finished");
                } else {
                    this.chatModel.llmBusy = true;
                    ArrayList<ChatGptMessages> messages = new ArrayList<>();
                    ChatGptMessages system = new ChatGptMessages("system", "You are a assistant.");
                    ChatGptMessages user = new ChatGptMessages("user", text);
                    messages.add(system);
                    int total = this.chatModel.chatItems.size();
                    // Takes up to the three newest items in order. With five items it sends items
                    // 2, 3 and 4 (0-based), and with one item only that item. Role 0 maps to user
                    // and any other role to assistant.
                    for (int i = Math.max(0, total - 3); i < total; ++i) {
                        AIChatListItem item = (AIChatListItem) this.chatModel.chatItems.get(i);
                        if (item.getRole() == 0) {
                            messages.add(new ChatGptMessages("user", item.getMsg()));
                        } else {
                            messages.add(new ChatGptMessages("assistant", item.getMsg()));
                        }
                    }
                    // The new text goes last and is not yet in chatItems, because it is added only
                    // after the request is queued, so it is not sent twice.
                    messages.add(user);
                    ChatCompletionsAzureRequestBody body = new ChatCompletionsAzureRequestBody();
                    body.setMessages(messages);
                    this.chatModel.llmCall = ApiClient.getApi().createChatCompletion("2024-02-15-preview", body);
                    this.chatModel.llmCall.enqueue(new LlmCallback(this.chatModel));
                }
                AiChatCallModel.addChatItem(this.chatModel, 0, text);
            }
        }
        // Status 3 ends the session whether or not the status-2 branch ran.
        if (status == 3) {
            this.chatModel.running = false;
            this.chatModel.cancelled = false;
            FeatureLogger.logInfo("AIChatCallModelImpl", "isEnd");
        }
    }
}
