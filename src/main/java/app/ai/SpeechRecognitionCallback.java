/*
 * Handles real-time speech recognition events for ChatCallModelImpl's voice call. A status 2
 * result with non-empty text arrives while the call runs and the bound audio service is not muted.
 * It then detaches the player's result listener, stops any running LLM request, sends the cleaned
 * text to the LLM behind a fixed instruction prefix, and adds the text to the chat list as role 0.
 * Status 3 or an error ends the call by clearing callRunning and listening.
 */
package app.ai;

import com.google.android.material.textfield.TextUtil;
import com.iflytek.sparkchain.core.LLM;
import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.iflytek.sparkchain.core.rtasr.RTASRCallbacks;
import com.selviro.ai.service.AudioRecordService;

import app.audio.FeatureLogger;
import app.config.AudioPlayerManager;
import app.constants.Constants;

public final class SpeechRecognitionCallback implements RTASRCallbacks {
    public final ChatCallModelImpl owner;

    public SpeechRecognitionCallback(ChatCallModelImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(RTASR.RtAsrResult result, Object obj) {
        FeatureLogger.logDebug("AIChatCallModelImpl", "-----------------------------------");
        FeatureLogger.logDebug("AIChatCallModelImpl", "data:" + result.getData());
        FeatureLogger.logDebug("AIChatCallModelImpl", "RawResult:" + result.getRawResult());
        FeatureLogger.logDebug("AIChatCallModelImpl", "data status:" + result.getStatus());
        FeatureLogger.logDebug("AIChatCallModelImpl", "src:" + result.getTransResult().getSrc());
        FeatureLogger.logDebug("AIChatCallModelImpl", "dst:" + result.getTransResult().getDst());
        FeatureLogger.logDebug("AIChatCallModelImpl", "transstatus:" + result.getTransResult().getStatus());
        FeatureLogger.logDebug("AIChatCallModelImpl", "sid:" + result.getSid());
        FeatureLogger.logDebug("AIChatCallModelImpl", "tag:" + obj);
        FeatureLogger.logDebug("AIChatCallModelImpl", "-----------------------------------");
        int status = result.getStatus();
        String data = result.getData();
        // Only status 2 turns recognized text into a question; other statuses apart from 3 are
        // only logged.
        if (status == 2 && this.owner.callRunning && !TextUtil.isEmpty(data)) {
            ChatCallModelImpl outerModel = this.owner;
            AudioRecordService service;
            boolean isMuted;
            // Mute is read only from a bound, non-null service; otherwise the speech is treated as
            // unmuted.
            if (outerModel.serviceBound && (service = outerModel.audioService) != null) {
                isMuted = service.muted;
            } else {
                isMuted = false;
            }
            // Muted speech is ignored entirely: nothing is interrupted, no LLM request is made and
            // no chat entry is added.
            if (!isMuted) {
                AudioPlayerManager.INSTANCE.setResultListener(null);
                LLM llm = this.owner.llm;
                if (llm != null) {
                    llm.stop();
                }
                String question = TextUtil.cleanText(data);
                ChatCallModelImpl outerModel2 = this.owner;
                LLM llm2 = outerModel2.llm;
                if (llm2 == null) {
                    FeatureLogger.logError("AIChatCallModelImpl", "startLLM failed,please setLLMConfig before!");
                } else if (outerModel2.requesting) {
                    FeatureLogger.logError("AIChatCallModelImpl", "session not finished");
                } else {
                    String opt = Constants.DEFAULT_PROMPT;
                    // A fixed Chinese instruction text is prepended to the question before
                    // sending.
                    int ret = llm2.arun("以下是回答的要求和额外信息:1.100字以内;2.回答文字要用提问文字的语言;(回答中不要提及本句)"
                            + question, "AIChatCallModelImpl");
                    if (ret != 0) {
                        FeatureLogger.logError("AIChatCallModelImpl", "startLLM failed: " + ret);
                        outerModel2.requesting = false;
                    } else {
                        // Both buffers are reset only when the request started; on failure their
                        // contents stay and requesting is false.
                        outerModel2.askBuffer.setLength(0);
                        outerModel2.resultBuffer.setLength(0);
                        outerModel2.requesting = true;
                    }
                }
                // The question is added with role 0 whether or not the LLM request started.
                ChatCallModelImpl.addItem(this.owner, 0, question);
            }
        }
        if (status == 3) {
            // After status 3, later status 2 results are ignored because callRunning is now false.
            this.owner.callRunning = false;
            this.owner.listening = false;
            FeatureLogger.logInfo("AIChatCallModelImpl", "isEnd");
        }
    }

    @Override
    public final void onError(RTASR.RtAsrError rtAsrError, Object obj) {
        FeatureLogger.logDebug("AIChatCallModelImpl", "errorcode:" + rtAsrError.getCode());
        FeatureLogger.logDebug("AIChatCallModelImpl", "errortag:" + obj);
        // An error ends the call the same way status 3 does.
        this.owner.callRunning = false;
        this.owner.listening = false;
    }

    @Override
    public final void onBeginOfSpeech() {
    }

    @Override
    public final void onEndOfSpeech() {
    }
}
