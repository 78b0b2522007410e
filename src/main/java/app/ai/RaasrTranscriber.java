package app.ai;

import android.net.Uri;

import com.iflytek.sparkchain.core.raasr.RAASR;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import app.viewmodel2.RecordCallback;
import app.audio.FeatureLogger;

/**
 * RAASR transcriber.
 * Starts a transcription for an audio uri on a background scheduler,
 * polls for the result and passes it to the result listener.
 */
public final class RaasrTranscriber implements ChatViewListener {
    public RAASR raasr;
    public volatile boolean busy;
    public RecordCallback raasrListener;
    public ChatEventListener errorListener;
    public ScheduledFuture pollFuture;
    public int fetchCount = 0;
    /**
     * One thread, so upload, fetches and polling never overlap.
     */
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public RaasrTranscriber() {
    }

    @Override
    public final void onImageSelected(Uri filePath, String orderId) {
        if (filePath == null) {
            FeatureLogger.logError("RAASRModelImplIf", "uri is null");
            return;
        }
        // A null uri is rejected before any work is queued.
        scheduler.execute(new BackgroundTask(this, filePath, orderId, 2));
    }

    @Override
    public final void onHistory(com.google.gson.internal.d_2 instance) {
        this.errorListener = instance;
    }

    @Override
    public final void onMessage(RecordCallback listener) {
        this.raasrListener = listener;
    }

    @Override
    public final void onClear() {
        // After shutdown, execute and schedule throw RejectedExecutionException.
        scheduler.shutdown();
    }

    public String orderId;

    // Gives up with "MAX_GET_RESULT_TIMES" after seven fetches
    public static void fetchResult(RaasrTranscriber transcriber, String orderId) {
        // Does nothing when e_2.L(orderId) holds or raasr is null; such a call does not count as a
        // fetch.
        if (!com.google.android.material.textfield.e_2.L(orderId) && transcriber.raasr != null) {
            // The count is checked before it is raised, so values 0 to 6 pass. The eighth call
            // reports and cancels polling.
            if (transcriber.fetchCount > 6) {
                if (transcriber.errorListener != null) {
                    transcriber.errorListener.onText("MAX_GET_RESULT_TIMES");
                }
                Future future = transcriber.pollFuture;
                if (future != null) {
                    future.cancel(true);
                    transcriber.pollFuture = null;
                }
                return;
            }
            transcriber.fetchCount++;
            // The "FETCH" tag selects the polling branch of the result callback.
            transcriber.raasr.getResultOnceAsync(orderId, "FETCH");
        }
    }
}
