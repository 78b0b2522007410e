package app.listeners2;

import android.media.MediaPlayer;

import app.app.CommonUtils;
import app.audio.FeatureLogger;
import app.audio.PlayerCallback;
import com.selviro.ai.ui.CallTransSummaryActivity;
import databinding.CallTransSummaryBinding;
import dialog.DialogActionListener;

/**
 * Mirrors the call translation summary's player onto its control bar (play button, progress,
 * times), and as the re-summary question's listener starts summarizing again when confirmed.
 */
public final class CallTransSummaryPlayerListener implements PlayerCallback, DialogActionListener {
    public final CallTransSummaryActivity activity;

    public CallTransSummaryPlayerListener(CallTransSummaryActivity activity) {
        this.activity = activity;
    }

    private CallTransSummaryBinding binding() {
        return (CallTransSummaryBinding) activity.binding;
    }

    private MediaPlayer mediaPlayer() {
        return (MediaPlayer) activity.player.primary;
    }

    @Override
    public void onPrepared() {
        FeatureLogger.logDebug(activity.tag, "onPrepared");
        MediaPlayer player = mediaPlayer();
        binding().tvDuration.setText(CommonUtils.formatHms(player != null ? player.getDuration() : 0));
    }

    @Override
    public void onCompletion() {
        FeatureLogger.logDebug(activity.tag, "onCompletion");
        binding().ivPlayOrPause.setSelected(false);
    }

    @Override
    public void onError() {
        FeatureLogger.logError(activity.tag, "player error");
        binding().ivPlayOrPause.setSelected(false);
    }

    @Override
    public void onPause() {
        FeatureLogger.logDebug(activity.tag, "onPause");
        binding().ivPlayOrPause.setSelected(false);
    }

    @Override
    public void onSeekComplete() {
        FeatureLogger.logDebug(activity.tag, "onSeekComplete");
        // Playback goes on from the new position.
        activity.player.startPlayback();
    }

    @Override
    public void onStart() {
        FeatureLogger.logDebug(activity.tag, "onStart");
        binding().ivPlayOrPause.setSelected(true);
    }

    @Override
    public void onStop() {
        FeatureLogger.logDebug(activity.tag, "onStop");
        binding().ivPlayOrPause.setSelected(false);
    }

    /** value is the played share in percent. */
    @Override
    public void onBufferingUpdate(int value) {
        binding().sbProgress.setProgress(value);
        MediaPlayer player = mediaPlayer();
        binding().tvNowDuration.setText(CommonUtils.formatHms(player != null ? player.getCurrentPosition() : 0));
    }

    @Override
    public void onPositive() {
        CallTransSummaryActivity.summarizeText(activity);
    }

    @Override
    public void onDismiss2() {
    }
}
