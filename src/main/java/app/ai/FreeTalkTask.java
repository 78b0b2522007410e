/*
 * Runnable used by FreeTalkModel either to stop a session (mode 0) or as a one-second timer tick
 * that does nothing.
 */
package app.ai;

import com.iflytek.sparkchain.core.asr.ASR;

public final class FreeTalkTask implements Runnable {

    public final int mode;
    public final FreeTalkModel owner;

    public FreeTalkTask(FreeTalkModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode){
            case 0:
                final FreeTalkModel runner = this.owner;
                // The timer and recording stop before the engine does, so no more ticks or audio
                // reach it; running is cleared last, so a new start is accepted only after
                // shutdown.
                runner.stopTimer();
                runner.audioParams.recording = false;
                ASR asr = runner.asr;
                if (asr != null) {
                    asr.stop(true);
                }
                runner.running = false;
                break;
            default:
                // Timer tick; nothing is tracked in this mode
                System.currentTimeMillis();
                break;
        }

    }
}
