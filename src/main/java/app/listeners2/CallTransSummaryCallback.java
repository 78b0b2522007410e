/*
 * Click handler for the call-transcription summary screen, with the action picked by kind through
 * onDebouncedClick. Kind 0 switches to tab 2 and starts summarizing unless the view model's
 * summaryDone flag is already set. Any other kind toggles the activity's player between pause and
 * playback.
 */
package app.listeners2;

import android.media.MediaPlayer;

import app.audio.DebouncedClickListener;

import com.selviro.ai.ui.CallTransSummaryActivity;

public final class CallTransSummaryCallback extends DebouncedClickListener {
    public final int kind;
    public final CallTransSummaryActivity activity;

    public CallTransSummaryCallback(CallTransSummaryActivity activity, int kind) {

        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick() {
        switch (this.kind) {
            case 0:
                int initialValue = CallTransSummaryActivity.NONE;
                activity.switchTab(2);
                if (!activity.viewModel.summaryDone) {

                    CallTransSummaryActivity.summarizeText(activity);
                }
                return;
            default:
                // Playback counts as running only when a primary player exists and its MediaPlayer
                // reports isPlaying, so a null primary falls through to startPlayback.
                boolean playing = activity.player.primary != null
                                && ((MediaPlayer) activity.player.primary).isPlaying();
                if (playing) {
                    activity.player.pause();

                } else {
                    activity.player.startPlayback();

                }
        }
    }
}
