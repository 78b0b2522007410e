/*
 * Runs a live speech-recognition session in one of two modes, fixed at construction, and reports
 * errors, results and the end to StatusCallback listeners. start records the session settings,
 * raises running and hands the engine start to the single-thread worker: StartAsrTask in mode 0,
 * BackgroundTask mode 0 otherwise. startTimer schedules a one-second tick, and runTask queues the
 * matching stop task on the same worker, so a stop runs after any start already queued. running is
 * the shared flag that blocks a second start until a stop task or a failed start clears it.
 */
package app.ai;

import com.iflytek.sparkchain.core.asr.ASR;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.RTASRData;

import common.StartAsrTask;
import app.audio.AudioRecorder;
import app.audio.FeatureLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class FreeTalkModel {

    /**
     * 0 selects the StopTask and StartAsrTask path; any other value selects FreeTalkTask and
     * BackgroundTask.
     */
    public final int mode;

    public StatusCallback startListener, resultListener, errorListener, endListener;
    public final ExecutorService worker;
    public ASR asr;
    public String language;
    public String role;
    public boolean vadEnabled;
    public String sessionTag;
    /**
     * Volatile because it is set under this object's lock but cleared by tasks on the worker
     * thread.
     */
    public volatile boolean running;
    public final TranslateModel state;

    public ScheduledExecutorService timer;
    /**
     * Reset to zero on each start.
     */
    public int elapsed;
    public final AudioRecorder audioParams;

    public FreeTalkModel(int mode) {
        this.mode = mode;
        // Every branch builds the same parts; only the TranslateModel argument differs, 1 for mode
        // 1 and 0 for all other modes.
        switch (mode){
            default:
                state = new TranslateModel(0);
                audioParams = new AudioRecorder();
                worker = Executors.newSingleThreadExecutor();
                break;

            case 1:
                state = new TranslateModel(1);
                audioParams = new AudioRecorder();
                worker =  Executors.newSingleThreadExecutor();
                break;
        }
    }

    private synchronized void startAsr(String tag, String language, boolean vad, String role) {
        // A call while a session is running is ignored, not queued. running is raised before the
        // task is queued, so a second call during startup is ignored too.
        if (running) {
            return;
        }
        this.language = language;
        this.role = role;
        this.vadEnabled = vad;
        this.sessionTag = tag;
        running = true;
        elapsed = 0;
        // The engine start runs on the worker, off the caller's thread.
        worker.execute(new StartAsrTask(this, language, role, 29));
    }

    private synchronized void startRtasr(String tag, String language, boolean vad, String role) {
        if (running) {
            return;
        }
        this.language = language;
        this.role = role;
        this.vadEnabled = vad;
        this.sessionTag = tag;
        running = true;
        elapsed = 0;
        worker.execute(new BackgroundTask(this, language, role, 0));
    }

    public void notifyError(ErrorMsg error) {
        // Both branches do the same thing: deliver to errorListener if it is set, otherwise drop
        // the error.
        switch (mode){
            case 0:
                if (errorListener != null) {
                    errorListener.onStatus(error);
                }
                break;
            default:
                StatusCallback callback = errorListener;
                if (callback != null) {
                    callback.onStatus(error);
                }

        }
    }

    public void notifyResult(RTASRData data) {
        switch (mode){
            case 0:
                FeatureLogger.logDebug("FreeTalkModelImplIf", "notifyRTASRData " + data);
                if (resultListener != null) {
                    resultListener.onStatus(data);
                }
            break;
            default:
                FeatureLogger.logDebug("FreeTalkModelImplIf", "notifyRTASRData " + data);
                StatusCallback callback = resultListener;
                if (callback != null) {
                    callback.onStatus(data);
                }
        }

    }

    public void notifyEnd(boolean success) {
        switch (mode){
            case 0:
                if (endListener != null) {
                    endListener.onStatus(success);
                }
            break;
            default:
                StatusCallback callback = endListener;
                if (callback != null) {
                    callback.onStatus(success);
                }
        }

    }

    /**
     * Synchronized like the private start methods, so the running check and set happen atomically.
     */
    public synchronized void start(final String tag, final String language, boolean vad, final String role) {
        switch (mode){
            case 0:
                startAsr(tag, language, vad, role);
                break;
            default:
                startRtasr(tag, language, vad, role);
                break;
        }
    }

    public void startTimer() {
        switch (mode){
            case 0:
                // The previous timer is shut down first so only one tick task stays live; the new
                // task runs at once, then one second after each run ends.
                if (timer != null && !timer.isShutdown()) {
                    timer.shutdown();
                }
                timer = Executors.newScheduledThreadPool(1);
                timer.scheduleWithFixedDelay(new StopTask(this, 1), 0, 1, TimeUnit.SECONDS);
                break;
            default:
                if (timer != null && !timer.isShutdown()) {
                    timer.shutdown();
                }
                timer = Executors.newScheduledThreadPool(1);
                timer.scheduleWithFixedDelay(new FreeTalkTask(this, 1), 0, 1, TimeUnit.SECONDS);
                break;
        }

    }

    public void runTask() {
        switch (mode){
            case 0:
                // The stop is queued, not run directly, so it waits for a pending start on the
                // same worker.
                worker.execute(new StopTask(this,0));
                break;
            default:
                worker.execute(new FreeTalkTask(this,0));
                break;
        }

    }

    public void stopTimer() {
        // In every mode control reaches the case 1 block, so the timer is shut down; the second
        // check finds it already shut down when the first block ran.
        switch (mode){
            default:
                if (timer != null && !timer.isShutdown()) {
                    timer.shutdown();
                }
            case 1:
                if (timer != null && !timer.isShutdown()) {
                    timer.shutdown();
                }
        }

    }
}
