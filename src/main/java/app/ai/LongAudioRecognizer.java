/*
 * Transcribes a recorded audio file by uploading it and then polling for the result, all on one
 * single-thread scheduler. onImageSelected queues a BackgroundTask with the Uri and message.
 * RaasrListener handles the callbacks, fills orderId and pollTask, and schedules polls; each poll
 * calls pollResult, which asks RAASR for the order's result under the FETCH tag. Errors and the
 * finish go to errorListener, and the parsed transcript goes to resultSink.
 */
package app.ai;

import android.net.Uri;

import com.iflytek.sparkchain.core.raasr.RAASR;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import app.audio.FeatureLogger;
import app.viewmodel2.RecordCallback;

/**
 * 长语音识别
 *
 * */
public final class LongAudioRecognizer implements ChatViewListener {
    public volatile boolean running;
    public RAASR raasr;
    public String orderId;
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture pollTask;
    public int pollCount = 0;
    public ChatEventListener errorListener;
    public RecordCallback resultSink;

    public static void pollResult(final LongAudioRecognizer recognizer, final String orderId) {
        // Returns without a request when e_2.L holds for orderId or raasr is null; the periodic
        // task is left as it is.
        if (com.google.android.material.textfield.e_2.L(orderId) || recognizer.raasr == null) {
            return;
        }
        // The count is checked before it is incremented. Counts 0 through 6 each send a request,
        // so the eighth call sends none, reports MAX_GET_RESULT_TIMES and cancels pollTask.
        if (recognizer.pollCount > 6) {
            if (recognizer.errorListener != null) {
                recognizer.errorListener.onText("MAX_GET_RESULT_TIMES");
            }
            if (recognizer.pollTask != null) {
                recognizer.pollTask.cancel(true);
                recognizer.pollTask = null;
                return;
            }
            return;
        }
        recognizer.pollCount++;
        recognizer.raasr.getResultOnceAsync(orderId, "FETCH");
    }

    @Override
    public void onClear() {
        // After shutdown the scheduler rejects new tasks, so onImageSelected cannot start another
        // job on this object.
        this.scheduler.shutdown();
    }

    @Override
    public void onHistory(com.google.gson.internal.d_2 callback) {
        this.errorListener = callback;
    }

    @Override
    public void onMessage(RecordCallback callback) {
        this.resultSink = callback;
    }

    @Override
    public void onImageSelected(final Uri imageUri, final String message) {
        if (imageUri == null) {
            FeatureLogger.logError("RAASRModelImplIf", "uri is null");
            return;
        }
        this.scheduler.execute(new BackgroundTask(this, imageUri, message, 1));
    }
}
