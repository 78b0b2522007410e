/*
 * Controls a recording session for real-time speech recognition with an AST engine, driven through
 * the SpeechController interface. start takes audio focus, binds it to the recorder's audio
 * session id and queues a StartRecognitionTask on recordExecutor. stopRecognition queues a
 * ModelTimerTask in mode 0 on the same executor, so start and stop run in call order. startTimer
 * runs a ModelTimerTask in mode 1 every second. Results reach stateListener through notifyResult,
 * and release tears down the executors, focus and encoder.
 */
package app.ai;

import android.media.AudioRecord;

import com.iflytek.sparkchain.core.ast.AST;
import com.valdator.audio.AudioEncoder;
import com.selviro.ai.data.RTASRData;

import audio.AudioSessionFocus;
import app.work.ToastHelper;
import app.audio.AudioFocusUtil;
import app.audio.AudioRecorder;
import app.audio.FeatureLogger;
import app.viewmodel2.LiveDataObserver;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class RtasrAstModel implements SpeechController {

    public final TranslateModel state;
    public final AudioRecorder audioConfig;
    public final ExecutorService recordExecutor, callbackExecutor;
    public StatusCallback recordListener, stateListener, resultListener;
    public boolean firstChunk;
    public volatile boolean paused;
    public ScheduledExecutorService timer;
    public RTASRData lastData;
    public FileOutputStream pcmStream;
    public long startTime, lastTime;
    public boolean ready;
    /**
     * Volatile because start raises it under its lock while isRunning reads it without one;
     * isActive reports the recorder's own flag instead.
     */
    public volatile boolean recording;

    public AST ast;
    public final AudioEncoder encoder;
    public final AudioSessionFocus audioFocus;

    public RtasrAstModel() {
        state = new TranslateModel(0);
        audioConfig = new AudioRecorder();
        // The source is set before the AudioRecord is built, because the recorder takes it from
        // audioConfig when it is created.
        audioConfig.audioSource = 7;
        if (audioConfig.recorder == null) {
            audioConfig.recorder = new AudioRecord(audioConfig.audioSource, audioConfig.sampleRate, audioConfig.channelConfig, audioConfig.audioFormat, audioConfig.bufferSize);
        }
        recordExecutor = Executors.newSingleThreadExecutor();
        callbackExecutor = Executors.newSingleThreadExecutor();
        firstChunk = true;
        ready = true;
        encoder = new AudioEncoder();
        audioFocus = new AudioSessionFocus();
    }

    @Override
    public void release() {
        // The stop task is queued before recordExecutor.shutdown, and shutdown still runs queued
        // tasks, so the stop executes; nothing new can be submitted afterwards.
        stopRecognition();
        if (timer != null && !timer.isShutdown()) {
            timer.shutdown();
        }
        recordExecutor.shutdown();
        callbackExecutor.shutdown();
        // Only stateListener is cleared; recordListener and resultListener keep their references.
        stateListener = null;
        AudioFocusUtil.abandonFocus(ToastHelper.context);
        encoder.finish();
        audioFocus.deactivate();
    }

    @Override
    public boolean isRunning() {
        return recording;
    }

    @Override
    public void setErrorListener(LiveDataObserver listener) {
        recordListener = listener;
    }

    @Override
    public void stopRecognition() {
        ModelTimerTask task = new ModelTimerTask(this, 0);
        recordExecutor.execute(task);
    }

    @Override
    public boolean isActive() {
        return audioConfig.recording;
    }

    @Override
    public void setInterpCallback(StatusCallback listener) {
        resultListener = listener;
    }

    @Override
    public void setDataListener(StatusCallback listener) {
        stateListener = listener;
    }

    @Override
    public synchronized void start(String uid, String input, boolean translate, String target) {
        // A second start while recording is ignored; recording is set inside this synchronized
        // method before the task is queued, so a concurrent call sees it.
        if (recording) {
            return;
        }

        // Take audio focus and bind it to the recorder's session before recording
        AudioFocusUtil.playSilence(ToastHelper.context);
        audioFocus.active = true;
        AudioRecord r = audioConfig.recorder;
        // Without a recorder the session id falls back to 0.
        audioFocus.sessionId = (r != null) ? r.getAudioSessionId() : 0;
        audioFocus.activate();

        recording = true;
        paused = false;
        recordExecutor.execute(new StartRecognitionTask(this, uid, input, target, translate, 0));
    }

    public void closePcmStream() {
        OutputStream out = pcmStream;
        // Calling this twice is harmless: after a successful close the field is null and the
        // method returns here.
        if (out == null) {
            return;
        }
        try {
            out.close();
            // The field is cleared only when close succeeds; after an IOException it still refers
            // to the stream.
            pcmStream = null;
            FeatureLogger.logDebug("RTASRModelImplAST", "closePcmOutputStream");
        } catch (IOException e) {
            FeatureLogger.logDebug("RTASRModelImplAST", "closePcmOutputStream error " + e.getMessage());
        }
    }

    public void notifyResult(RTASRData data) {
        // Null data is dropped without logging or notifying.
        if (data == null) {
            return;
        }
        FeatureLogger.logDebug("RTASRModelImplAST", "notifyRTASRData " + data);
        if (stateListener != null) {
            stateListener.onStatus(data);
        }
    }

    public void startTimer() {
        // The old timer is shut down first so only one tick task runs; the new one fires
        // immediately, then one second after each run ends.
        if (timer != null && !timer.isShutdown()) {
            timer.shutdown();
        }
        timer = Executors.newScheduledThreadPool(1);
        timer.scheduleWithFixedDelay(new ModelTimerTask(this, 1), 0, 1, TimeUnit.SECONDS);
    }

}
