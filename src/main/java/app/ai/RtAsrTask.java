/*
 * Task that RtAsrModelImpl queues or schedules for its non-zero variant, either to stop a session
 * or to advance its elapsed time.
 */
package app.ai;

import com.iflytek.sparkchain.core.rtasr.RTASR;

public final class RtAsrTask implements Runnable {
    // 0 stops recognition, any other value advances the elapsed-time counter
    public final int kind;
    public final RtAsrModelImpl owner;

    public RtAsrTask(RtAsrModelImpl rtAsrModelImpl, int i) {
        this.kind = i;
        this.owner = rtAsrModelImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        RtAsrModelImpl rtAsrModelImpl = this.owner;
        switch (i) {
            case 0:
                // Time is reset to 0 and reported before the SDK session is stopped, so listeners
                // see the reset even when rtAsr is null.
                rtAsrModelImpl.stopTimer();
                rtAsrModelImpl.elapsedMillis = 0L;
                rtAsrModelImpl.notifyTime();
                rtAsrModelImpl.stateHolder.recording = false;
                RTASR rtAsr = rtAsrModelImpl.rtAsr;
                if (rtAsr != null) {
                    rtAsr.stop();
                }
                rtAsrModelImpl.running = false;
                return;
            default:
                long currentTimeMillis = System.currentTimeMillis();
                // Adds the time since the previous tick. For example, with lastTickTime 10000, now
                // 11020 and elapsedMillis 5000, elapsedMillis becomes 6020 and lastTickTime
                // becomes 11020.
                rtAsrModelImpl.elapsedMillis = (currentTimeMillis - rtAsrModelImpl.lastTickTime) + rtAsrModelImpl.elapsedMillis;
                rtAsrModelImpl.lastTickTime = currentTimeMillis;
                rtAsrModelImpl.notifyTime();
                return;
        }
    }
}
