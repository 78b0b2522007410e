/*
 * Handles debounced clicks on the record summary screen. Mode 0 switches to the summary tab and
 * starts summarizing when needed, and any other mode toggles audio playback.
 */
package app.listeners2;

import android.media.MediaPlayer;

import app.audio.DebouncedClickListener;
import app.permission.PermissionMediaHelper;
import com.selviro.ai.ui.RecordSummaryActivity;

public final class RecordSummaryTask extends DebouncedClickListener {
    public final int mode;
    public final RecordSummaryActivity activity;

    public RecordSummaryTask(RecordSummaryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick() {
        switch (mode) {
            case 0:
                RecordSummaryActivity summaryActivity = activity;

                int i = RecordSummaryActivity.DEFAULT_STATE;
                summaryActivity.setSelectedTab(2);
                // Summarize runs only while the view model reports that the summary is not ready,
                // so repeat clicks after it is ready only switch to tab 2.
                if (!summaryActivity.viewModel.summaryReady) {
                    RecordSummaryActivity.summarize(summaryActivity);
                    return;
                }
                return;
            default:
                RecordSummaryActivity recordSummaryActivity = activity;
                MediaPlayer primary = (MediaPlayer) recordSummaryActivity.audioPlayer.primary;
                // A missing primary player counts as not playing, so the click starts playback
                // instead of pausing.
                boolean isPlaying = primary == null ? false : primary.isPlaying();
                PermissionMediaHelper helper = recordSummaryActivity.audioPlayer;
                if (isPlaying) {
                    helper.pause();
                    return;
                } else {
                    helper.startPlayback();
                    return;
                }
        }
    }
}
