package app.ai;

import com.iflytek.sparkchain.core.rtasr.RTASR;

/**
 * Domestic-flow task of RtAsrModelImpl (variant 0). Kind 0 is queued on the executor to stop
 * recognition and close the PCM recording; other kinds run each second on the timer.
 */
public final class RtAsrDomesticTask implements Runnable {
    public final int kind;
    public final RtAsrModelImpl owner;

    public RtAsrDomesticTask(RtAsrModelImpl owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        RtAsrModelImpl model = this.owner;
        switch (kind) {
            case 0: {
                model.stopTimer();
                model.elapsedMillis = 0L;
                model.notifyTime();
                model.stateHolder.recording = false;
                RTASR rtAsr = model.rtAsr;
                if (rtAsr != null) {
                    rtAsr.stop();
                }
                model.closePcmOutputStream();
                model.running = false;
                return;
            }
            default: {
                long now = System.currentTimeMillis();
                model.elapsedMillis = (now - model.lastTickTime) + model.elapsedMillis;
                model.lastTickTime = now;
                model.notifyTime();
                return;
            }
        }
    }
}
