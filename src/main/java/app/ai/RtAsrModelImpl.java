/*
 * Runs a real-time speech recognition session with an elapsed-time counter, optional PCM capture
 * to a cache file, and translation of results. start picks a flow by variant. Unless a session is
 * already running, it stores the session settings, sets running and queues a start task on a
 * single-thread executor. stopRecognition queues a stop task on the same executor, so starts and
 * stops run in the order they were called. startTimer schedules a once-a-second tick that adds
 * elapsed time and reports it through the time listener. RtAsrCallbacks feeds results back through
 * notifyData and clears running when a session ends or fails.
 */
package app.ai;

import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.RTASRData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.work.ToastHelper;
import app.core.TaskRunnable2;
import app.audio.AudioFocusUtil;
import app.audio.AudioRecorder;
import app.audio.FeatureLogger;
import app.viewmodel2.LiveDataObserver;

public final class RtAsrModelImpl implements SpeechController {
    // 0 selects the regular flow, any other value the overseas one
    public final int variant;
    /**
     * One thread, so start and stop tasks never overlap and run in the order they were submitted.
     */
    public final ExecutorService executor;
    public final TranslateModel translator;
    public RTASR rtAsr;
    /**
     * The latest item from RtAsrCallbacks, resent with state 3 when the final result arrives.
     */
    public com.selviro.ai.data.RTASRData lastData;
    /**
     * Volatile because callbacks and executor tasks on other threads read and clear these flags.
     */
    public volatile boolean running;
    public volatile boolean ready;
    public final AudioRecorder stateHolder;
    public String language;
    public String tag;
    public boolean flag;
    public String sessionId;
    public StatusCallback timeListener;
    public StatusCallback dataListener;
    public StatusCallback errorListener;
    public ScheduledExecutorService timer;
    /**
     * Accumulated session time in milliseconds; lastTickTime is the base for the next tick's
     * delta.
     */
    public long elapsedMillis;
    public long lastTickTime;
    /**
     * While null, writePcmData skips writing.
     */
    public FileOutputStream pcmStream;

    /**
     * Variant 1 gets TranslateModel(1) and every other value gets TranslateModel(0). Both branches
     * create the recorder and the single-thread executor the same way.
     */
    public RtAsrModelImpl(int variant) {
        this.variant = variant;
        if (variant != 1) {
            translator = new TranslateModel(0);
            stateHolder = new AudioRecorder();
            executor = Executors.newSingleThreadExecutor();
            return;
        }
        translator = new TranslateModel(1);
        stateHolder = new AudioRecorder();
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void setDataListener(StatusCallback callback) {
        this.dataListener = callback;
    }

    @Override
    public void setErrorListener(LiveDataObserver observer) {
        this.errorListener = observer;
    }

    public void openPcmOutputStream() {
        String logTag = variant == 0 ? "RTASRModelImplIf" : "RTASRModelImplIfOversea";
        // Each open truncates the same cache file, so only the latest recording is kept. If
        // opening fails, pcmStream keeps its earlier value.
        File f = new File(ToastHelper.context.getCacheDir(), "temp_record_audio.pcm");
        try {
            pcmStream = new FileOutputStream(f);
            FeatureLogger.logDebug(logTag, "initPcmOutputStream");
        } catch (IOException e) {
            FeatureLogger.logError(logTag, "initPcmOutputStream error " + e.getMessage());
        }
    }

    public void closePcmOutputStream() {
        String logTag = variant == 0 ? "RTASRModelImplIf" : "RTASRModelImplIfOversea";
        FileOutputStream fos = this.pcmStream;
        if (fos == null) {
            return;
        }
        try {
            fos.close();
            // The field is only nulled after a successful close; if close throws, it still refers
            // to the stream.
            this.pcmStream = null;
            FeatureLogger.logDebug(logTag, "closePcmOutputStream");
        } catch (IOException e) {
            FeatureLogger.logDebug(logTag, "closePcmOutputStream error " + e.getMessage());
        }
    }

    public void startTimer() {
        ScheduledExecutorService exec = this.timer;
        // The earlier timer is shut down first, which stops its delayed periodic ticks from
        // repeating alongside the new one.
        if (exec != null && !exec.isShutdown()) {
            this.timer.shutdown();
        }
        ScheduledExecutorService se = Executors.newScheduledThreadPool(1);
        this.timer = se;
        Runnable tick;
        switch (variant) {
            case 0:
                tick = new RtAsrDomesticTask(this, 1);
                break;
            default:
                tick = new RtAsrTask(this, 1);
                break;
        }
        // The first tick runs at once, and each later tick runs one second after the previous one
        // finishes.
        se.scheduleWithFixedDelay(tick, 0L, 1L, TimeUnit.SECONDS);
    }

    public void stopTimer() {
        ScheduledExecutorService exec = this.timer;
        if (exec != null && !exec.isShutdown()) {
            this.timer.shutdown();
        }
    }

    public void writePcmData(int length, byte[] data) {
        String logTag = variant == 0 ? "RTASRModelImplIf" : "RTASRModelImplIfOversea";
        FileOutputStream fos = this.pcmStream;
        if (fos == null) {
            return;
        }
        try {
            // Only the first length bytes of data are written.
            fos.write(data, 0, length);
        } catch (IOException e) {
            FeatureLogger.logError(logTag, "writePcmData error " + e.getMessage());
        }
    }

    public void notifyError(ErrorMsg e) {
        StatusCallback observer = this.errorListener;
        if (observer != null) {
            observer.onStatus(e);
        }
    }

    public void notifyData(RTASRData data) {
        String logTag = variant == 0 ? "RTASRModelImplIf" : "RTASRModelImplIfOversea";
        // Null items are ignored.
        if (data != null) {
            FeatureLogger.logDebug(logTag, "notifyRTASRData " + data);
            StatusCallback callback = this.dataListener;
            if (callback != null) {
                callback.onStatus(data);
            }
        }
    }

    private synchronized void startSessionInternal(String sessionId, String language, boolean flag, String tag) {
        // A start while a session runs is ignored, so the first session's settings are kept.
        if (running) {
            return;
        }

        AudioFocusUtil.playSilence(ToastHelper.context);

        this.language = language;
        this.tag = tag;
        this.flag = flag;
        this.sessionId = sessionId;

        // running is set here, before the task runs, so a repeated start during startup is also
        // rejected. ready begins false for each session.
        running = true;
        ready = false;

        executor.execute(new StartRecognitionTask(this, language, tag, sessionId, flag, 1));
    }

    @Override
    public void stopRecognition() {
        // Variant 0 stops through RtAsrDomesticTask and every other variant through RtAsrTask.
        // Either way the stop is queued behind any pending start task.
        switch (variant) {
            case 0:
                executor.execute(new RtAsrDomesticTask(this, 0));
                return;
            default:
                executor.execute(new RtAsrTask(this, 0));
                return;
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    public void notifyTime() {
        StatusCallback callback = this.timeListener;
        if (callback != null) {
            callback.onStatus(elapsedMillis);
        }
    }

    @Override
    public synchronized void start(String sessionId, String language, boolean flag, String tag) {
        switch (variant) {
            case 0:
                startSessionInternal(sessionId, language, flag, tag);
                return;
            default:
                startSessionInternal2(sessionId, language, flag, tag);
                return;
        }
    }

    /**
     * Same guard and stored settings as startSessionInternal; only the queued start task differs.
     */
    private synchronized void startSessionInternal2(String sessionId, String language, boolean flag, String tag) {
        if (running) {
            return;
        }

        AudioFocusUtil.playSilence(ToastHelper.context);

        this.language = language;
        this.tag = tag;
        this.flag = flag;
        this.sessionId = sessionId;

        running = true;
        ready = false;

        executor.execute(new TaskRunnable2(this, language, tag, sessionId, 7));
    }

    @Override
    public boolean isActive() {
        // Reports the recorder's recording flag, not running.
        return stateHolder.recording;
    }

    public void setStateListener(StatusCallback callback) {
        this.stateListener = callback;
    }

    public StatusCallback stateListener;

    @Override
    public void release() {
        stopRecognition();
        stopTimer();
        executor.shutdown();
        dataListener = null;
        AudioFocusUtil.abandonFocus(ToastHelper.context);
    }

    @Override
    public void setInterpCallback(StatusCallback callback) {
        this.timeListener = callback;
    }
}
