/*
 * Keeps the record-summary screen's playback controls in step with its audio player, and runs the
 * summary when the dialog is confirmed. A finished seek starts playback again. onStart selects the
 * play button and resets the time to zero, while pause and completion deselect it. Buffering
 * updates and onPrepared read the activity's primary MediaPlayer for the current position or
 * duration, and show 0 when it is null. Errors, stop and dialog dismissal change nothing on
 * screen.
 */
package app.listeners2;

import android.media.MediaPlayer;

import app.app.CommonUtils;
import app.audio.FeatureLogger;
import app.audio.PlayerCallback;
import app.core.DebugLog;
import com.selviro.ai.ui.RecordSummaryActivity;
import databinding.RecordSummaryBinding;
import dialog.DialogActionListener;

public final class RecordPlayerListener implements PlayerCallback, DialogActionListener {
    
    public final RecordSummaryActivity activity;
    

    @Override
    public final void onSeekComplete() {
        FeatureLogger.logDebug(activity.tag, "onSeekComplete");
        // Playback starts after every completed seek, so seeking while paused also resumes
        // playing.
        activity.audioPlayer.startPlayback();
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onCompletion() {
        FeatureLogger.logDebug(activity.tag, "onCompletion");
        ((RecordSummaryBinding) activity.binding).playButton.setSelected(false);
    }

    @Override
    public final void onPause() {
        FeatureLogger.logDebug(activity.tag, "onPause");
        ((RecordSummaryBinding) activity.binding).playButton.setSelected(false);
    }

    @Override
    public final void onBufferingUpdate(int percent) {
        DebugLog.logValue("onProgressUpdate ", percent, activity.tag);
        ((RecordSummaryBinding) activity.binding).progressBar.setProgress(percent);
        // The player is read again on every update. getCurrentPosition returns milliseconds, and
        // formatHms formats that value.
        MediaPlayer player = (MediaPlayer) activity.audioPlayer.primary;
        ((RecordSummaryBinding) activity.binding).currentTimeText.setText(CommonUtils.formatHms(player != null ? player.getCurrentPosition() : 0));
    }

    @Override
    public final void onPrepared() {
        FeatureLogger.logDebug(activity.tag, "onPrepared");
        MediaPlayer player = (MediaPlayer) activity.audioPlayer.primary;
        ((RecordSummaryBinding) activity.binding).durationText.setText(CommonUtils.formatHms(player != null ? player.getDuration() : 0));
    }

    @Override
    public final void onStart() {
        FeatureLogger.logDebug(activity.tag, "onStart");
        ((RecordSummaryBinding) activity.binding).playButton.setSelected(true);
        ((RecordSummaryBinding) activity.binding).currentTimeText.setText(CommonUtils.formatHms(0L));
    }

    @Override
    public final void onStop() {
        FeatureLogger.logDebug(activity.tag, "onStop");
    }

    @Override
    public final void onDismiss2() {
    }

    @Override
    public final void onPositive() {
        // Confirming the dialog starts summary generation for this recording.
        RecordSummaryActivity.summarize(activity);
    }
    
    public RecordPlayerListener(RecordSummaryActivity activity) {
        this.activity = activity;
    }
}
