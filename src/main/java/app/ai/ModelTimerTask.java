/*
 * Runs one of two timer actions on an RtasrAstModel, chosen by mode. Mode 0 stops a recognition
 * session: the timer is shut down, the elapsed time is reset and reported as 0, audio capture and
 * the player stop, and the AST session is stopped. Any other mode is a periodic tick that adds the
 * time since the last tick to the elapsed total and reports it.
 */
package app.ai;

import com.iflytek.sparkchain.core.ast.AST;

import java.util.concurrent.ExecutorService;

public final class ModelTimerTask implements Runnable {
    public final int mode;
    public final RtasrAstModel model;

    public ModelTimerTask(RtasrAstModel rtasrAstModel, int i) {
        this.mode = i;
        this.model = rtasrAstModel;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                RtasrAstModel rtasrAstModel = this.model;
                ExecutorService executorService = rtasrAstModel.timer;
                // Shutdown is requested only on a timer that exists and is not already shut down.
                if (executorService != null && !executorService.isShutdown()) {
                    rtasrAstModel.timer.shutdown();
                }
                rtasrAstModel.lastTime = 0L;
                StatusCallback statusCallback = rtasrAstModel.resultListener;
                if (statusCallback != null) {
                    statusCallback.onStatus(0L);
                }
                rtasrAstModel.audioConfig.recording = false;
                rtasrAstModel.audioFocus.deactivate();
                rtasrAstModel.recording = false;
                AST ast = rtasrAstModel.ast;
                if (ast != null) {
                    ast.stop(false);
                }
                return;
            default:
                RtasrAstModel rtasrAstModel2 = this.model;
                rtasrAstModel2.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                long previous = rtasrAstModel2.lastTime;
                // Example: startTime 1000, now 1500 and lastTime 2000 give lastTime 2500 and
                // startTime 1500, so the next tick adds only time after 1500.
                long delta = currentTimeMillis - rtasrAstModel2.startTime;
                rtasrAstModel2.lastTime = previous + delta;
                rtasrAstModel2.startTime = currentTimeMillis;
                StatusCallback statusCallback2 = rtasrAstModel2.resultListener;
                if (statusCallback2 != null) {
                    statusCallback2.onStatus(rtasrAstModel2.lastTime);
                    return;
                }
                return;
        }
    }
}
