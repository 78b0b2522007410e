package app.ai;

import com.iflytek.sparkchain.core.asr.ASR;
import com.iflytek.sparkchain.core.asr.AsrCallbacks;
import com.selviro.ai.data.ASRData;

import app.audio.FeatureLogger;

/**
 * Callback handler for ASR (Automatic Speech Recognition) results.
 * Forwards each recognition result to the owner and ends the session
 * on errors and on the final result.
 */
public final class AsrResultListener implements AsrCallbacks {

    public final SpeechRecognizer owner;

    public AsrResultListener(SpeechRecognizer owner) {
        this.owner = owner;
    }

    @Override
    public final void onBeginOfSpeech() {
    }

    @Override
    public final void onEndOfSpeech() {
    }

    @Override
    public final void onError(ASR.ASRError error, Object context) {
        FeatureLogger.logDebug("ASRModelImplIf", "ASR.ASRError error " + error.getCode());
        // An error ends the session like a final result: running is cleared before the session is
        // stopped.
        owner.running = false;
        owner.stop();
    }

    @Override
    public final void onRecordVolume(double volume, int context) {
    }

    @Override
    public final void onResult(ASR.ASRResult result, Object context) {
        FeatureLogger.logDebug("ASRModelImplIf", "onASRResult begin = " + result.getBegin());
        FeatureLogger.logDebug("ASRModelImplIf", "onASRResult end = " + result.getEnd());
        FeatureLogger.logDebug("ASRModelImplIf", "onASRResult status = " + result.getStatus());
        FeatureLogger.logDebug("ASRModelImplIf", "onASRResult bestMatchText = " + result.getBestMatchText());
        FeatureLogger.logDebug("ASRModelImplIf", "onASRResult tag = " + context);

        // Every result, partial or final, is dispatched before the status check, so the final text
        // arrives before the session stops.
        owner.dispatchResult(new ASRData(result.getStatus(), result.getBestMatchText()));

        // status 2 marks the final result
        if (result.getStatus() == 2) {
            owner.running = false;
            owner.stop();
        }
    }
}
