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
        // Mode 0 publishes a zero duration before recording stops. Any other mode is a timer tick.
        switch (mode) {
            case 0:
                final RtAsrModelImpl r = this.model;
                r.stopTimer();
                r.duration = 0L;
                r.notifyDuration();
                r.audioRecorder.recording = false;
                r.running = false;
                RTASR rtasr = r.rtasr;
                if (rtasr != null) {
                    rtasr.stop();
                }
                break;
            default:
                // Timer tick: add the time since the last tick to the duration
                final RtAsrModelImpl u = this.model;
                // Adds the time since the last tick, e.g. lastTick 10000, now 11020, duration 5000
                // gives 6020. lastTick must be set when timing starts.
                long now = System.currentTimeMillis();
                long duration = u.duration;
                u.duration = now - u.lastTick + duration;
                u.lastTick = now;
                u.notifyDuration();
                break;
        }
    }
}
