/*
 * Runnable for RtAsrModelImpl that either stops a session (mode 0) or serves as a timer tick that
 * adds up elapsed time.
 */
package app.ai;

import com.iflytek.sparkchain.core.rtasr.RTASR;

public final class RtasrTask implements Runnable {

    public final int mode;
    public final RtAsrModelImpl model;

    public RtasrTask(RtAsrModelImpl model, int mode) {
        this.mode = mode;
        this.model = model;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                final RtAsrModelImpl r = this.model;
                r.stopTimer();
                // The timer is stopped before the duration is reset and reported, so no further
                // tick is started after the zero is sent.
                r.elapsedMillis = 0L;
                r.notifyTime();
                r.stateHolder.recording = false;
                r.running = false;
                RTASR rtasr = r.rtAsr;
                if (rtasr != null) {
                    rtasr.stop();
                }
                break;
            default:
                // Timer tick: add the time since the last tick to the duration
                final RtAsrModelImpl u = this.model;
                long now = System.currentTimeMillis();
                long duration = u.elapsedMillis;
                // Example: lastTickTime 1000, now 2005 and elapsedMillis 3000 give 4005, and
                // lastTickTime becomes 2005 for the next tick.
                u.elapsedMillis = now - u.lastTickTime + duration;
                u.lastTickTime = now;
                u.notifyTime();
                break;
        }
    }
}
