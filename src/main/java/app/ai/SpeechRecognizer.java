/*
 * Holds one recognition session and its worker; the meaning of the fields depends on the mode.
 * Modes 0, 1 and unknown modes use lock as an AudioRecorder and executor as a single-thread
 * executor. Mode 2 uses lock as a string, executor as a LinkedList, session as a
 * CopyOnWriteArraySet, and adds a one-thread scheduler. start and stop queue AsrTask in mode 0 and
 * AsrTask2 otherwise on that executor; results and errors go out through dispatchResult and
 * dispatchError.
 */
package app.ai;

import com.selviro.ai.data.ASRData;
import com.selviro.ai.data.ErrorMsg;

import app.audio.AudioRecorder;

import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 语音识别
 *
 * */
public class SpeechRecognizer {
    /**
     * Fixed at construction. Every method branches on it, so it also decides how executor, lock,
     * session and scheduler must be cast.
     */
    public final int mode;
    public final Object executor;
    /**
     * Volatile because start sets it on the caller's thread while AsrTask clears it on the
     * executor thread.
     */
    public volatile boolean running;
    public final Object lock;
    public ObjectCallback resultSink;
    /**
     * In mode 0, AsrTask replaces it with a new ASR on each start.
     */
    public Object session;
    public ScheduledExecutorService scheduler;

    public SpeechRecognizer(int mode) {
        this.mode = mode;
        switch (mode) {
            case 0:
            case 1:
                this.lock = new AudioRecorder();
                this.executor = Executors.newSingleThreadExecutor();
                break;
            case 2:
                this.lock = "TTSModelImpl";
                // Only mode 2 fills scheduler; the other modes leave it null.
                this.scheduler = Executors.newScheduledThreadPool(1);
                LinkedList linkedList = new LinkedList();
                this.executor = linkedList;
                this.session = new CopyOnWriteArraySet<>();
                break;
            default:
                this.lock = new AudioRecorder();
                this.executor = Executors.newSingleThreadExecutor();
                break;
        }
    }

    /**
     * Both branches do the same. The sink is called on whichever thread called this method, for
     * example the handler thread when an error is posted.
     */
    public final void dispatchResult(ASRData data) {
        switch (this.mode) {
            case 0:
                if (this.resultSink != null) {
                    this.resultSink.onResult(data);
                }
                break;
            default:
                if (this.resultSink != null) {
                    this.resultSink.onResult(data);
                }
                break;
        }
    }

    /**
     * The error callback is read from the scheduler field, which modes 0 and 1 never fill: there
     * the failure ends the utterance with an empty final result on the main thread, so the screen
     * stops listening.
     */
    public final void dispatchError(ErrorMsg errorMsg) {
        switch (this.mode) {
            case 0: {
                ObjectCallback callback = (ObjectCallback) this.scheduler;
                if (callback != null) {
                    callback.onResult(errorMsg);
                } else {
                    ((android.os.Handler) app.audio.DefaultInstanceHolder.instance.handler).post(() -> dispatchResult(new ASRData(2, "")));
                }
                break;
            }
            default: {
                ObjectCallback callback = (ObjectCallback) this.scheduler;
                if (callback != null) {
                    callback.onResult(errorMsg);
                } else {
                    ((android.os.Handler) app.audio.DefaultInstanceHolder.instance.handler).post(() -> dispatchResult(new ASRData(2, "")));
                }
                break;
            }
        }
    }

    /**
     * Both branches store the same field; with a null callback, dispatchResult drops results.
     */
    public final void setResultSink(ObjectCallback callback) {
        switch (this.mode) {
            case 0:
                this.resultSink = callback;
                return;
            default:
                this.resultSink = callback;
        }
    }

    public final void start() {
        switch (this.mode) {
            case 0:
                // A start while running, or after the executor has shut down, is ignored. running
                // is set before the task is queued, so a second call from the same thread queues
                // nothing.
                if (this.running || ((ExecutorService) this.executor).isShutdown()) {
                } else {
                    this.running = true;
                    ((ExecutorService) this.executor).execute(new AsrTask(this, 1));
                }

                return;
            default:
                // Modes other than 0 skip the shutdown check.
                if (this.running) {
                } else {
                    this.running = true;
                    ((ExecutorService) this.executor).execute(new AsrTask2(this, 1));
                }

        }
    }

    public final void startWith(String path) {
        switch (this.mode) {
            case 0:
                start();
                return;
            default:
                start();
        }
    }

    public final void stop() {
        switch (this.mode) {
            case 0:
                // In mode 0 a stop after shutdown does nothing; otherwise the stop task runs after
                // any start task already queued.
                if (!((ExecutorService) this.executor).isShutdown()) {
                    ((ExecutorService) this.executor).execute(new AsrTask(this, 0));
                }
                return;
            default:
                ((ExecutorService) this.executor).execute(new AsrTask2(this, 0));

        }
    }
}
