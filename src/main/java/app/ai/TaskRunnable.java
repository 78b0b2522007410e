package app.ai;

import android.media.AudioRecord;
import android.view.View;
import android.widget.TextView;

import com.garnelix.audio.R;
import com.iflytek.sparkchain.core.tts.OnlineTTS;
import com.selviro.ai.FeatureAi;
import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.AIImageUnderstandingActivity;
import com.selviro.ai.ui.AuthPayActivity;
import com.selviro.ai.ui.SettingsActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;

import java.util.Queue;
import java.util.Set;

import ads.AdsInitializer;
import app.config.AuthManagerHolder;
import app.databinding.VoiceTranslationBinding;
import dialog.LoadingDialog;
import app.listeners2.AuthPayResultCallback;
import app.listeners2.SettingsCallback;
import app.ui.PositionTask;
import app.audio.AudioRecordListener;
import app.audio.AudioRecorder;
import app.audio.FeatureLogger;

/**
 * Multi-purpose Runnable that dispatches by taskType.
 *
 * Type 0: Fetch RAASR result polling (uses RaasrCallbacks)
 * Type 1: Stop TTS playback and notify play-end (uses SpeechRecognizer)
 * Type 2: Post the last chat list position of AIDrawActivity to its UI thread (uses AIDrawActivity)
 * Type 3: Post the last chat list position of AIImageUnderstandingActivity to its UI thread (uses AIImageUnderstandingActivity)
 * Type 4: Show auth success dialog (uses AuthPayResultCallback → activity.showTipDialog)
 * Type 5: Re-init FeatureAi SDK + refresh settings (uses TaskCallbacks → SettingsActivity methods)
 * Type 6: Re-init FeatureAi SDK + refresh settings (uses SettingsCallback → SettingsActivity methods)
 * Type 7: Show VoiceTranslationActivity UI elements (uses VoiceTranslationActivity)
 * Type 8: Update LoadingDialog text visibility (uses LoadingDialog)
 * Any other type: Read PCM from AudioRecord and feed it to AudioRecordListener (uses AudioRecorder)
 */
public final class TaskRunnable implements Runnable {

    public final int taskType;
    public final Object payload;

    public TaskRunnable(int taskType, Object payload) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                RaasrTranscriber owner = ((RaasrCallbacks) payload).owner;
                // Fetches with the owner's orderId, which each result callback updates, not with
                // the callback's own orderId field.
                RaasrTranscriber.fetchResult(owner, owner.orderId);
                return;
            }
            case 1: {
                SpeechRecognizer resolved = (SpeechRecognizer) payload;
                if (resolved.resultSink != null) {
                    FeatureLogger.logInfo("TTSModelImpl", "stopTTS = " + resolved.resultSink);
                    ((OnlineTTS) resolved.resultSink).stop();
                }
                // Running is cleared and pending queue entries are dropped before play end is
                // announced.
                resolved.running = false;
                ((Queue<?>) resolved.executor).clear();
                // The listener set is walked under the owner's lock. Code that changes the set
                // must take the same lock, or this loop can throw ConcurrentModificationException.
                synchronized (resolved) {
                    FeatureLogger.logDebug("TTSModelImpl", "notifyPlayEnd tag = TTSModelImpl");
                    for (PlayEndListener event : (Set<PlayEndListener>) resolved.session) {
                        // Every element must be a TtsEvent; any other PlayEndListener makes this
                        // cast throw ClassCastException.
                        switch (((TtsEvent) event).tag) {
                            case 0:
                                FeatureLogger.logDebug("CallTransModelImpl",
                                        new StringBuilder("onPlayEnd tag = ").append("TTSModelImpl").toString());
                                break;
                            default:
                                FeatureLogger.logDebug("CallTransModelImpl",
                                        new StringBuilder("onPlayEnd tag = ").append("TTSModelImpl").toString());
                                break;
                        }
                    }
                }
                return;
            }
            case 2: {
                AIDrawActivity activity = (AIDrawActivity) payload;
                // An empty adapter gives -1 here, which is passed on unchanged.
                int lastItem = activity.adapter.getItemCount() - 1;
                activity.runOnUiThread(new PositionTask(lastItem, 4, activity));
                return;
            }
            case 3: {
                AIImageUnderstandingActivity activity = (AIImageUnderstandingActivity) payload;
                int lastItem = activity.chatAdapter.getItemCount() - 1;
                activity.runOnUiThread(new PositionTask(lastItem, 5, activity));
                return;
            }
            case 4: {
                AuthPayResultCallback callback = (AuthPayResultCallback) payload;
                int sdkCode = AuthPayActivity.DEFAULT_SELECTION;
                AuthPayActivity activity = callback.activity;
                // The loading dialog is hidden before the tip dialog is shown.
                activity.hideLoadingDialog();
                AdsInitializer.state.refresh();
                activity.showTipDialog(activity.getString(R.string.auth_success), new telemetry.TaggedCallback(29, callback));
                return;
            }
            case 5: {
                TaskCallbacks callbacks = (TaskCallbacks) payload;
                String appId = AuthManagerHolder.INSTANCE.license;
                // The SDK is released and then initialised again with the same appId, in this
                // order, before the activity is updated. Case 6 does the same from a different
                // payload.
                FeatureAi.getInstance().unInitSDK(appId);
                FeatureAi.getInstance().initSDK(appId);
                com.google.gson.internal.d_2 holder = (com.google.gson.internal.d_2) callbacks.target;
                // holder.c must be a SettingsActivity, or the cast fails.
                SettingsActivity activity = (SettingsActivity) holder.c;
                int defaultMode = SettingsActivity.MODE_DEFAULT_INT;
                activity.dismissTip();
                SettingsActivity.showActivationResult((SettingsActivity) holder.c);
                return;
            }
            case 6: {
                SettingsCallback callback = (SettingsCallback) payload;
                String appId = AuthManagerHolder.INSTANCE.license;
                FeatureAi.getInstance().unInitSDK(appId);
                FeatureAi.getInstance().initSDK(appId);
                int defaultMode = SettingsActivity.MODE_DEFAULT_INT;
                SettingsActivity activity = callback.activity;
                activity.dismissTip();
                SettingsActivity.showActivationResult(activity);
                return;
            }
            case 7: {
                VoiceTranslationActivity activity = (VoiceTranslationActivity) payload;
                // Nothing changes when not talking; this branch only ever makes the views visible.
                if (activity.isTalking) {
                    ((VoiceTranslationBinding) activity.binding).headerView.setVisibility(View.VISIBLE);
                    ((VoiceTranslationBinding) activity.binding).sourcePanel.setVisibility(View.VISIBLE);
                    ((VoiceTranslationBinding) activity.binding).targetPanel.setVisibility(View.VISIBLE);
                    ((VoiceTranslationBinding) activity.binding).controlBar.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            case 8: {
                LoadingDialog dialog = (LoadingDialog) payload;
                // The message view is hidden when e_2.L(message) holds; otherwise it is shown with
                // the message text.
                if (com.google.android.material.textfield.e_2.L(dialog.message)) {
                    ((TextView) dialog.binding.quaternary).setVisibility(View.GONE);
                } else {
                    ((TextView) dialog.binding.quaternary).setVisibility(View.VISIBLE);
                    ((TextView) dialog.binding.quaternary).setText(dialog.message);
                }
                return;
            }
            default: {
                AudioRecorder resolved = (AudioRecorder) payload;
                // The AudioRecord is created on first use and reused until it is released and set
                // to null below.
                if (resolved.recorder == null) {
                    resolved.recorder = new AudioRecord(
                            resolved.audioSource, resolved.sampleRate,
                            resolved.channelConfig, resolved.audioFormat, resolved.bufferSize);
                }
                try {
                    // startRecording throws IllegalStateException on an AudioRecord that failed to
                    // initialise. This path returns before onStart3, so the listener sees
                    // neither start nor stop.
                    resolved.recorder.startRecording();
                } catch (IllegalStateException e) {
                    resolved.recording = false;
                    resolved.recorder.release();
                    resolved.recorder = null;
                    return;
                }
                // bufferSize counts 16-bit samples here, not bytes: a size of 1280 gives 1280
                // shorts and 2560 PCM bytes per block.
                int blockSize = resolved.bufferSize;
                short[] buffer = new short[blockSize];
                // The listener is read from the recorder each time, so one replaced during
                // recording is picked up.
                AudioRecordListener listener = resolved.listener;
                if (listener != null) {
                    listener.onStart3();
                }
                // Runs until another thread clears recording or the recorder reference becomes
                // null.
                while (resolved.recording) {
                    AudioRecord recorderInstance = resolved.recorder;
                    if (recorderInstance == null) {
                        break;
                    }
                    // read fills shorts and returns the number of samples read, or a negative
                    // error code.
                    int bytesRead = recorderInstance.read(buffer, 0, resolved.bufferSize);
                    if (bytesRead < 0) {
                        resolved.recording = false;
                        break;
                    }
                    long sum = 0L;
                    // The sum covers the whole buffer, not just the samples read. Each square is
                    // at most 32768² = 1073741824, which still fits in an int.
                    for (int i = 0; i < blockSize; i++) {
                        short s = buffer[i];
                        sum += (long) (s * s);
                    }
                    // Mean power in dB: samples all equal to 1000 give 1,000,000 per sample, and
                    // 10 × log10(1e6) = 60. An all-zero block gives -Infinity; a read of 0 gives
                    // Infinity or NaN.
                    double db = Math.log10((double) sum / bytesRead) * 10.0;
                    AudioRecordListener listener2 = resolved.listener;
                    if (listener2 != null) {
                        // 16-bit samples as little-endian bytes
                        byte[] pcm = new byte[blockSize * 2];
                        for (int i = 0; i < blockSize; i++) {
                            short s = buffer[i];
                            // Low byte first: 0x1234 becomes 0x34, 0x12, and -2 becomes 0xFE,
                            // 0xFF.
                            pcm[i * 2] = (byte) (s & 0xFF);
                            pcm[i * 2 + 1] = (byte) (s >> 8);
                        }
                        // The length passed is samples read times two, while the array always
                        // holds a full block.
                        listener2.onData(bytesRead * 2, pcm);
                        resolved.listener.onLevel(db);
                    }
                }
                try {
                    AudioRecord recorderInstance = resolved.recorder;
                    if (recorderInstance != null) {
                        // stop comes before release. An IllegalStateException from either is only
                        // logged, so the reference is still cleared and onStop is still
                        // sent.
                        recorderInstance.stop();
                        resolved.recorder.release();
                    }
                } catch (IllegalStateException e) {
                    FeatureLogger.logDebug("AudioRecordUtil", "release error");
                }
                resolved.recorder = null;
                AudioRecordListener listener3 = resolved.listener;
                if (listener3 != null) {
                    listener3.onStop();
                }
                return;
            }
        }
    }
}
