/*
 * Receives the recognizer's callbacks for the voice assistant dialog. onError and a status-3
 * result mark the dialog as no longer recording or listening. Any result with status above 0 is
 * shown on the UI thread while the fragment is attached. A status-2 result is also acted on: text
 * that LifecycleHolder turns into a task runs as a command, other text becomes a chat request, and
 * in both cases the dialog's idle timer restarts.
 */
package dialog;

import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.iflytek.sparkchain.core.rtasr.RTASRCallbacks;
import com.selviro.ai.data.ChatGptMessages;
import com.selviro.ai.data.VoiceAssistantTask;
import com.selviro.ai.data.request.ChatCompletionsAzureRequestBody;

import java.util.ArrayList;

import app.config.LifecycleHolder;
import app.audio.FeatureLogger;
import app.remote.ApiClient;

public final class VoiceResultListener implements RTASRCallbacks {

    public final VoiceAssistantDialogFragment dialog;

    public VoiceResultListener(VoiceAssistantDialogFragment fragment) {
        this.dialog = fragment;
    }

    @Override
    public final void onBeginOfSpeech() {
    }

    @Override
    public final void onEndOfSpeech() {
    }

    @Override
    public final void onError(RTASR.RtAsrError rtAsrError, Object obj) {
        FeatureLogger.logDebug("VoiceAssistantOverseaDialogFragment", "errorcode:" + rtAsrError.getCode());
        FeatureLogger.logDebug("VoiceAssistantOverseaDialogFragment", "errortag:" + obj);
        // Both flags drop on error, so the dialog treats recognition as stopped.
        this.dialog.isRecording = false;
        this.dialog.isListening = false;
    }

    @Override
    public final void onResult(RTASR.RtAsrResult rtAsrResult, Object obj) {
        FeatureLogger.logDebug("VoiceAssistantOverseaDialogFragment", "-----------------------------------");
        FeatureLogger.logDebug("VoiceAssistantOverseaDialogFragment", "data:" + rtAsrResult.getData());
        FeatureLogger.logDebug("VoiceAssistantOverseaDialogFragment", "RawResult:" + rtAsrResult.getRawResult());
        FeatureLogger.logDebug("VoiceAssistantOverseaDialogFragment", "data status:" + rtAsrResult.getStatus());
        FeatureLogger.logDebug("VoiceAssistantOverseaDialogFragment", "src:" + rtAsrResult.getTransResult().getSrc());
        FeatureLogger.logDebug("VoiceAssistantOverseaDialogFragment", "dst:" + rtAsrResult.getTransResult().getDst());
        FeatureLogger.logDebug("VoiceAssistantOverseaDialogFragment", "transstatus:" + rtAsrResult.getTransResult().getStatus());
        FeatureLogger.logDebug("VoiceAssistantOverseaDialogFragment", "sid:" + rtAsrResult.getSid());
        FeatureLogger.logDebug("VoiceAssistantOverseaDialogFragment", "tag:" + obj);
        FeatureLogger.logDebug("VoiceAssistantOverseaDialogFragment", "-----------------------------------");
        int status = rtAsrResult.getStatus();
        String data = rtAsrResult.getData();
        // isAdded guards requireActivity, which throws when the fragment is not attached.
        if (status > 0 && this.dialog.isAdded()) {
            // The shown text is data after stripLeadingPunctuation, and it is posted only when
            // e_2.L returns false for it; status 2 below still uses the unstripped data.
            String c0 = com.google.android.material.textfield.e_2.stripLeadingPunctuation(data);
            if (!com.google.android.material.textfield.e_2.L(c0)) {
                this.dialog.requireActivity().runOnUiThread(new com.jieli.bluetooth.tool.handler.a_2(this, 18, c0));
            }
        }
        if (status == 2) {
            VoiceAssistantTask parseTask = LifecycleHolder.INSTANCE.parseTask(data);
            // No task means the utterance is not a command, so it goes to the chat API if the
            // dialog is still attached.
            if (parseTask == null) {
                if (this.dialog.isAdded()) {
                    VoiceAssistantDialogFragment fragment = this.dialog;
                    // While a request is pending, this utterance is logged and dropped rather than
                    // queued.
                    if (fragment.chatInProgress) {
                        FeatureLogger.logError("VoiceAssistantOverseaDialogFragment", "session not finished");
                    } else {
                        // Set before sending; ChatCompletionListener clears it on success and
                        // failure alike.
                        fragment.chatInProgress = true;
                        ArrayList arrayList = new ArrayList();
                        // Each request carries only a fixed system line and this utterance, with
                        // no earlier turns.
                        arrayList.add(new ChatGptMessages("system", "You are a assistant."));
                        arrayList.add(new ChatGptMessages("user", data));
                        ChatCompletionsAzureRequestBody chatCompletionsAzureRequestBody = new ChatCompletionsAzureRequestBody();
                        chatCompletionsAzureRequestBody.setMessages(arrayList);
                        ApiClient.getApi().createChatCompletion("2024-02-15-preview", chatCompletionsAzureRequestBody).enqueue(new ChatCompletionListener(fragment));
                    }
                }
            } else {
                // The task receives the recognized text before it is handled.
                parseTask.setContent(data);
                // Task code 5 closes the dialog at once; any other task is posted to mainHandler
                // with a 1000 ms delay.
                if (parseTask.getTaskCode() == 5) {
                    this.dialog.dismissInternal(false, false);
                } else {
                    this.dialog.mainHandler.postDelayed(new com.jieli.bluetooth.tool.handler.a_2(this, 19, parseTask), 1000);
                }
            }
            VoiceAssistantDialogFragment fragment2 = this.dialog;
            int i2 = VoiceAssistantDialogFragment.DEFAULT_MODE;
            // This runs for every status-2 result, whether command or chat, and restarts the
            // 60-second countdown.
            fragment2.resetIdleTimer();
        }
        if (status == 3) {
            this.dialog.isRecording = false;
            this.dialog.isListening = false;
            FeatureLogger.logInfo("VoiceAssistantOverseaDialogFragment", "isEnd");
        }
    }
}
