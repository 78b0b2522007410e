package app.ai;

import com.iflytek.sparkchain.core.asr.ASR;

/**
 * Background task for ASR operations.
 * Type 0 = stop ASR session and recording
 * Any other type = only reads the clock
 */
public final class StopTask implements Runnable {

    public final int taskType;
    public final FreeTalkModel owner;

    public StopTask(FreeTalkModel owner, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                FreeTalkModel resolved = owner;
                // The timer stops first, then the recording flag is cleared, then the ASR session
                // stops. running is cleared last.
                resolved.stopTimer();
                resolved.audioParams.recording = false;
                ASR session = resolved.asr;
                if (session != null) {
                    session.stop(true);
                }
                resolved.running = false;
                return;
            }
            default: {
                // The time read is discarded, so this branch has no effect.
                System.currentTimeMillis();
                return;
            }
        }
    }
}
