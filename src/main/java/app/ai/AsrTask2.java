package app.ai;

import com.iflytek.sparkchain.core.asr.ASR;
import com.iflytek.sparkchain.core.asr.AudioAttributes;
import com.selviro.ai.data.ErrorMsg;

import app.core.DebugLog;
import app.audio.AudioRecorder;

/**
 * Background task for ASR operations.
 * Type 0 = stop recording
 * Any other type = start ASR session
 */
public final class AsrTask2 implements Runnable {

    public final int taskType;
    public final SpeechRecognizer owner;

    public AsrTask2(SpeechRecognizer owner, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Clearing recording ends the recorder's read loop after its current block. The session is
        // stopped next, and running is cleared last.
        switch (taskType) {
            case 0: {
                SpeechRecognizer resolved = owner;
                AudioRecorder recorder = (AudioRecorder) resolved.lock;
                recorder.recording = false;
                ASR session = (ASR) resolved.session;
                if (session != null) {
                    session.stop(true);
                }
                resolved.running = false;
                return;
            }
            default: {
                SpeechRecognizer resolved = owner;

                // Initialize ASR session
                ASR asr = new ASR("mq_cbm", "iat", "mandarin");
                // The session is kept on the owner so the stop task can find it. Start is then
                // called through that same field.
                resolved.session = asr;

                // Register result callback
                AsrResultListener listener = new AsrResultListener(resolved);
                // Callbacks are registered before start so that results of this session reach the
                // listener.
                asr.registerCallbacks(listener);

                // Start ASR
                AudioAttributes attrs = new AudioAttributes();
                int ret = ((ASR) resolved.session).start(attrs, "ASRModelImplIf");

                DebugLog.logInt("asr.arun ret:", ret, "ASRModelImplIf");

                // Recording begins only when start returned 0. Any other code clears running and
                // reports the code in an ErrorMsg instead.
                if (ret == 0) {
                    AudioRecorder recorder = (AudioRecorder) resolved.lock;
                    // The listener is set before the recorder starts, so the first audio block
                    // already reaches it.
                    recorder.listener = new TaskCallbacks(1, resolved);
                    recorder.start();
                } else {
                    resolved.running = false;
                    resolved.dispatchError(new ErrorMsg("ASRModelImplIf", 0,
                            util.StringUtil2.concat("run error:", ret)));
                }
                return;
            }
        }
    }
}
