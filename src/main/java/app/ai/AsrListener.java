/*
 * Receives callbacks from one ASR session and forwards them to the owning SpeechRecognizer. Each
 * result is wrapped as ASRData and passed to the recognizer's dispatchResult. An error, or a
 * result with status 2, clears the recognizer's running flag and calls its stop, which queues the
 * teardown task on the recognizer's executor.
 */
package app.ai;

import com.iflytek.sparkchain.core.asr.ASR;
import com.iflytek.sparkchain.core.asr.AsrCallbacks;
import com.selviro.ai.data.ASRData;

import app.audio.FeatureLogger;

public final class AsrListener implements AsrCallbacks {
    public final SpeechRecognizer recognizer;

    public AsrListener(SpeechRecognizer recognizer) {
        this.recognizer = recognizer;
    }

    @Override
    public void onBeginOfSpeech() {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onError(ASR.ASRError error, Object tag) {
        FeatureLogger.logDebug("ASRModelImplIf", "ASR.ASRError error " + error.getCode());
        // Clearing running before stop lets a later start begin a new session without waiting for
        // the queued teardown task to run.
        this.recognizer.running = false;
        this.recognizer.stop();
    }

    @Override
    public void onRecordVolume(double volume, int rawData) {
    }

    @Override
    public void onResult(ASR.ASRResult result, Object tag) {
        FeatureLogger.logDebug("ASRModelImplIf", "onASRResult begin = " + result.getBegin());
        FeatureLogger.logDebug("ASRModelImplIf", "onASRResult end = " + result.getEnd());
        FeatureLogger.logDebug("ASRModelImplIf", "onASRResult status = " + result.getStatus());
        FeatureLogger.logDebug("ASRModelImplIf", "onASRResult bestMatchText = " + result.getBestMatchText());
        FeatureLogger.logDebug("ASRModelImplIf", "onASRResult tag = " + tag);
        this.recognizer.dispatchResult(new ASRData(result.getStatus(), result.getBestMatchText()));
        // Status 2 ends the utterance, and the result is dispatched first, so listeners see the
        // final text before teardown begins.
        if (result.getStatus() == 2) {
            this.recognizer.running = false;
            this.recognizer.stop();
        }
    }
}
