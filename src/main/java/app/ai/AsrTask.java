/*
 * Runs on a SpeechRecognizer's single-thread executor to open or close one ASR session. Mode 0
 * halts the recorder and stops the session. Any other mode builds a new session with an
 * AsrListener and starts it; on success it attaches the recorder listener and starts recording,
 * and otherwise it clears running and reports the start code as an error. Both modes run on the
 * same executor, so a stop queued after a start runs after it.
 */
package app.ai;

import com.iflytek.sparkchain.core.asr.ASR;
import com.iflytek.sparkchain.core.asr.AudioAttributes;
import com.selviro.ai.data.ErrorMsg;

import app.audio.AudioRecorder;
import app.core.DebugLog;
import util.StringUtil2;
import telemetry.TaggedCallback;

public final class AsrTask implements Runnable {
    public final int mode;
    public final SpeechRecognizer owner;

    public AsrTask(SpeechRecognizer recognizer, int i) {
        this.mode = i;
        this.owner = recognizer;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                SpeechRecognizer speechRecognizer = this.owner;
                ((AudioRecorder) speechRecognizer.lock).recording = false;
                if (((ASR) speechRecognizer.session) != null) {
                    ((ASR) speechRecognizer.session).stop(true);
                }
                speechRecognizer.running = false;
                return;
            default:
                SpeechRecognizer speechRecognizer2 = this.owner;
                speechRecognizer2.session = new ASR("mul_cn", "slm", "mandarin");
                ((ASR) speechRecognizer2.session).registerCallbacks(new AsrListener(speechRecognizer2));
                AudioAttributes audioAttr = new AudioAttributes();
                int arun = ((ASR) speechRecognizer2.session).start(audioAttr, "ASRModelImplIf");
                DebugLog.logValue("asr.arun ret:", arun, "ASRModelImplIf");
                // Recording begins only when start returns 0; any other code leaves the recorder
                // idle and goes to dispatchError with that code in the message.
                if (arun == 0) {
                    AudioRecorder recorder = (AudioRecorder) speechRecognizer2.lock;
                    recorder.listener = new TaggedCallback(18, speechRecognizer2);
                    recorder.start();
                    return;
                }
                speechRecognizer2.running = false;
                speechRecognizer2.dispatchError(new ErrorMsg("ASRModelImplIf", 0, StringUtil2.format("run error:", arun)));
                return;
        }
    }
}
