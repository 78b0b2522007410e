/*
 * Receives real-time speech recognition events for the voice assistant dialog and turns them into
 * changes on the owning fragment, keeping no state of its own. Every result with a positive status
 * is shown on the UI thread. A final sentence (status 2) that arrives while recording first goes
 * to LifecycleHolder's task parser: a matched task is run, and otherwise the sentence is sent as a
 * prompt to the fragment's LLM session. Errors and the end status clear isRecording and
 * isListening, which lets AssistantRunnable create a new recognizer.
 */
package dialog;

import android.text.TextUtils;

import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.iflytek.sparkchain.core.rtasr.RTASRCallbacks;
import com.selviro.ai.data.VoiceAssistantTask;

import app.constants.Constants;
import app.config.LifecycleHolder;
import app.config.SettingsHolder;
import app.audio.FeatureLogger;

public final class AsrCallbacks2 implements RTASRCallbacks {
    public final VoiceAssistantDialogFragment owner;

    public AsrCallbacks2(VoiceAssistantDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onBeginOfSpeech() {
    }

    @Override
    public final void onEndOfSpeech() {
    }

    /**
     * Any error ends recognition here. Both flags are cleared, so AssistantRunnable's welcome path
     * sees isListening false and submits a new start, and its start action may build a new RTASR.
     */
    @Override
    public final void onError(RTASR.RtAsrError rtAsrError, Object obj) {
        FeatureLogger.logDebug("VoiceAssistantDialogFragment", "errorcode:" + rtAsrError.getCode());
        FeatureLogger.logDebug("VoiceAssistantDialogFragment", "errortag:" + obj);
        owner.isRecording = false;
        owner.isListening = false;
    }

    @Override
    public final void onResult(RTASR.RtAsrResult rtAsrResult, Object uuid) {

        FeatureLogger.logDebug("VoiceAssistantDialogFragment", "-----------------------------------");
        FeatureLogger.logDebug("VoiceAssistantDialogFragment", "data:" + rtAsrResult.getData());
        FeatureLogger.logDebug("VoiceAssistantDialogFragment", "RawResult:" + rtAsrResult.getRawResult());
        FeatureLogger.logDebug("VoiceAssistantDialogFragment", "data status:" + rtAsrResult.getStatus());
        FeatureLogger.logDebug("VoiceAssistantDialogFragment", "src:" + rtAsrResult.getTransResult().getSrc());
        FeatureLogger.logDebug("VoiceAssistantDialogFragment", "dst:" + rtAsrResult.getTransResult().getDst());
        FeatureLogger.logDebug("VoiceAssistantDialogFragment", "transstatus:" + rtAsrResult.getTransResult().getStatus());
        FeatureLogger.logDebug("VoiceAssistantDialogFragment", "sid:" + rtAsrResult.getSid());
        FeatureLogger.logDebug("VoiceAssistantDialogFragment", "tag:" + uuid);
        FeatureLogger.logDebug("VoiceAssistantDialogFragment", "-----------------------------------");
        int status = rtAsrResult.getStatus();
		//status 1表示一句话的中间结果，status 2表示一句话的最终结果，status 3表示结束
        String data = rtAsrResult.getData();
        // Intermediate, final and end results all refresh the shown text. This step does not check
        // isRecording, so text still appears after recording was cleared. The task and chat
        // handling below only runs while isRecording is true.
        if (0 < status) {
            if (owner.isAdded()) {
                String cleaned = com.google.android.material.textfield.e_2.stripLeadingPunctuation(data);
                if (!com.google.android.material.textfield.e_2.L(cleaned)) {
                    owner.requireActivity().runOnUiThread(new com.jieli.bluetooth.tool.handler.a_2(this, 16, cleaned));
                }
            }
        }
        if (status == 2 && owner.isRecording) {
			// A null task sends the sentence to the chat session instead of to a device task.
			VoiceAssistantTask voiceAssistantTask = LifecycleHolder.INSTANCE.parseTask(data);
			if (null == voiceAssistantTask) {
                if (owner.isAdded()) {
                    // The guards run in order. With no session, the sentence is logged and
                    // dropped. While a chat is still running, it is dropped with "session not
                    // finished". Null or empty text is ignored without a log. A prompt is sent
                    // only when all three pass.
                    if (owner.llmSession == null) {
                        FeatureLogger.logError("VoiceAssistantDialogFragment", "startChat failed,please setLLMConfig before!");
                    } else if (owner.chatInProgress) {
                        FeatureLogger.logError("VoiceAssistantDialogFragment", "session not finished");
                    } else if (data != null && !TextUtils.isEmpty(data)) {

                        SettingsHolder.instance.location.getAddressStr();
                        String defaultText = Constants.DEFAULT_TEXT;
                        // The prompt is the fixed instruction text followed directly by the
                        // recognized sentence, with no separator between them.
                        String prompt = "以下是回答的要求和额外信息:1.100字以内;2.回答文字要用提问文字的语言;(回答中不要提及本句)".concat(data);
                        FeatureLogger.logDebug("VoiceAssistantDialogFragment", "用户输入：" + prompt);
                        // requestId is raised before arun, so each prompt carries a new id. For
                        // example, a counter at 4 becomes 5 and this prompt is sent with 5.
                        owner.requestId++;
                        int ret = owner.llmSession.arun(prompt, Integer.valueOf(owner.requestId));
                        // A non-zero return leaves chatInProgress false, so the next final
                        // sentence can try again. On 0, the answer buffer is emptied for the new
                        // reply, and chatInProgress turns away later sentences until it is cleared
                        // again.
                        if (ret != 0) {
                            FeatureLogger.logError("VoiceAssistantDialogFragment", "ValdaTor failed:\n" + ret);
                            owner.chatInProgress = false;
                        } else {
                            owner.answerBuffer.setLength(0);
                            owner.chatInProgress = true;
                        }
                    }
                }
			} else {
				voiceAssistantTask.setContent(data);
				// Task code 5 closes the dialog at once. Any other task, with the sentence stored
				// as its content, is passed to a runnable with code 17 that the main handler runs
				// after 1000 ms.
				if (voiceAssistantTask.getTaskCode() == 5) {
                    owner.dismissInternal(false, false);
                } else {
                    owner.mainHandler.postDelayed(new com.jieli.bluetooth.tool.handler.a_2(this, 17, voiceAssistantTask), 1000L);

				}
			}
            // The idle timer restarts after every final sentence, whichever branch handled it.
            owner.resetIdleTimer();
		}
        // The text for this status was already shown above. Clearing both flags here allows
        // AssistantRunnable to create a new RTASR later.
        if (status == 3) {
            owner.isRecording = false;
            owner.isListening = false;
			FeatureLogger.logInfo("VoiceAssistantDialogFragment", "isEnd");
        }
    }
}
