/*
 * Runs one of four voice assistant actions for VoiceAssistantDialogFragment, picked by the index
 * given at construction. Action 0 starts real-time recognition and the audio recorder. Action 1
 * stops the LLM chat and resets it. Action 2 dismisses the dialog. Any other index speaks the
 * welcome word, then queues action 0 on the fragment's executor if recognition is not yet
 * listening. All state it reads and changes belongs to the owner fragment.
 */
package dialog;

import com.garnelix.audio.R;
import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.selviro.ai.constant.Key;

import app.config.SettingsHolder;
import app.config.TransService;
import app.core.DebugLog;
import app.audio.FeatureLogger;

public final class AssistantRunnable implements Runnable {
    public final int index;
    public final VoiceAssistantDialogFragment owner;

    public AssistantRunnable(VoiceAssistantDialogFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                VoiceAssistantDialogFragment owner = this.owner;
                // isRecording prevents a second RTASR from being created. AsrCallbacks2 clears it
                // on an error or status 3, which allows a new one later.
                if (!owner.isRecording) {
                    owner.isRecording = true;
                    int keyFlag = Key.initFlag;
                    int keyIndex = Key.keyId;
                    owner.rtasr = new RTASR(Key.getIflyRtasrKey(keyIndex));
                    // Overseas settings send recognition events to VoiceResultListener and all
                    // others to AsrCallbacks2. The choice is made once for each new RTASR, so a
                    // later settings change only applies at the next start.
                    owner.rtasr.registerCallbacks(SettingsHolder.instance.overseas ? new VoiceResultListener(owner) : new AsrCallbacks2(owner));
                    owner.rtasr.lang(owner.lang);
                    FeatureLogger.logInfo("VoiceAssistantDialogFragment", "lang = " + owner.lang);
                    int start = owner.rtasr.start("VoiceAssistantDialogFragment");
                    DebugLog.logValue("mRTASR.start ret:", start, "VoiceAssistantDialogFragment");
                    // Only a start return of 0 counts as ready. Any other value leaves isListening
                    // false, so the welcome path will try again.
                    if (start == 0) {
                        owner.isListening = true;
                    } else {
                        owner.isListening = false;
                        owner.isRecording = false;
                    }
                }
                // The recorder starts even when recognition was already running or failed to start.
                owner.audioRecorder.start();
                return;
            case 1:
                int i2 = VoiceAssistantDialogFragment.DEFAULT_MODE;
                owner = this.owner;
                if (owner.llmSession == null) {
                    FeatureLogger.logError("VoiceAssistantDialogFragment", "startChat failed, please setLLMConfig before!");
                } else {
                    FeatureLogger.logError("VoiceAssistantDialogFragment", "stopChat");
                    // Clearing chatInProgress lets the next final sentence in AsrCallbacks2 send a
                    // new prompt.
                    owner.llmSession.stop();
                    owner.chatInProgress = false;
                }
                // The TransService callback is cleared and the chat is reset whether or not a
                // session existed.
                TransService.INSTANCE.setCallback(null);
                owner.resetChat();
                return;
            case 2:
                int i3 = VoiceAssistantDialogFragment.DEFAULT_MODE;
                owner = this.owner;
                if (owner.isAdded()) {
                    owner.dismissInternal(false, false);
                }
                return;
            default:
                owner = this.owner;
                int i = VoiceAssistantDialogFragment.DEFAULT_MODE;
                TransService.INSTANCE.speak("VoiceAssistantDialogFragment", owner.getString(R.string.ivw_welcome_word), "cn");
                // The welcome word is spoken every time. Recognition is started again only when
                // isListening is false, through the fragment's executor.
                if (!owner.isListening) {
                    AssistantRunnable webSocketStart = new AssistantRunnable(owner, 0);
                    owner.executor.execute(webSocketStart);
                    return;
                }
                return;
        }
    }
}
