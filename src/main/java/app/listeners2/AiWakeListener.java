/*
 * Reacts to results from the AIKit engine. Each result batch is logged with its size. Every
 * response entry that has a non-null value and the key func_wake_up or func_pre_wakeup turns on
 * the activity's voice assistant. Errors and events are received but ignored.
 */
package app.listeners2;

import com.iflytek.aikit.core.AiListener;
import com.iflytek.aikit.core.AiResponse;
import com.selviro.ai.ui.AIHomeActivity;
import app.audio.FeatureLogger;
import util.StringUtil2;

import java.util.List;

/**
 * 唤醒监听器
 */
public final class AiWakeListener implements AiListener {
    /**
     * The home screen that supplies the log tag and whose voice assistant is switched on by a wake
     * result.
     */
    public final AIHomeActivity activity;

    public AiWakeListener(AIHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int handleID, List<AiResponse> outputData, Object usrContext) {
        AIHomeActivity activity = this.activity;
        FeatureLogger.logDebug(activity.tag, StringUtil2.format("onResult:handleID:", handleID, ",size:").append(outputData.size()).toString());
        if (!outputData.isEmpty()) {
            for (int i = 0; i < outputData.size(); i++) {
                String resultKey = outputData.get(i).getKey();
                byte[] outputByte = outputData.get(i).getValue();
                // Entries with a null value are skipped before decoding, so their key is never
                // checked.
                if (outputByte != null) {
                    // Decodes with the platform default charset; the text is only logged, not
                    // parsed.
                    String resultStr = new String(outputByte);
                    if (resultKey.equals("func_wake_up") || resultKey.equals("func_pre_wakeup")) {
                        FeatureLogger.logDebug(activity.tag, "onResult: " + resultKey + ": \n " + resultStr);
                        // Called once per matching entry, so a batch holding both a wake-up and a
                        // pre-wakeup entry toggles the assistant twice.
                        activity.toggleVoiceAssistant(true);
                    }
                }
            }
        }
    }

    @Override
    public void onError(int handleID, int err, String msg, Object usrContext) {

    }

    @Override
    public void onEvent(int type, int handleID, List<AiResponse> eventData, Object usrContext) {

    }
}
