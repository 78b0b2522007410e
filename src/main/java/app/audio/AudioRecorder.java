/*
 * Holds recording settings (16000 Hz, default input channel, 16-bit PCM, microphone source) and a
 * single-thread executor. start pauses other music, sets the recording flag and queues a
 * TaskRunnable in mode 9 that holds this recorder, which then runs on the executor's thread.
 */
package app.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ai.TaskRunnable;
import app.work.ToastHelper;

public final class AudioRecorder {
    /**
     * volatile so the worker thread sees changes to this flag without locking.
     */
    public volatile boolean recording;
    public AudioRecord recorder;
    public ExecutorService executor;
    public AudioRecordListener listener;
    public int sampleRate = 16000;
    public int channelConfig = AudioFormat.CHANNEL_IN_DEFAULT;
    public int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    public int audioSource = MediaRecorder.AudioSource.MIC;
    public int bufferSize;

    public AudioRecorder() {
        this.executor = Executors.newSingleThreadExecutor();
        // Field initialisers run before this body, so the 16000 Hz, channel and format values are
        // used; changing those fields later does not update bufferSize.
        this.bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
    }

    public final synchronized void start() {
        // The check and the set happen under the same lock, so two concurrent calls cannot both
        // queue a task.
        if (this.recording) {
            return;
        }
        AudioFocusUtil.pauseMusic(ToastHelper.appContext);
        recording = true;
        executor.execute(new TaskRunnable(9, this));
    }
}
