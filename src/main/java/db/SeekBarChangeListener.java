package db;

import android.widget.SeekBar;

import com.selviro.ai.ui.CallTransSummaryActivity;
import com.selviro.ai.ui.RecordSummaryActivity;

/**
 * Playback progress bar of a summary screen (kind 1: call translation summary, kind 2: recording
 * summary): letting go seeks the recording to that point.
 */
public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object activity;

    public SeekBarChangeListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The bar runs 0..100, so its value is the percent to seek to.
        if (kind == 1) {
            ((CallTransSummaryActivity) activity).player.seekToPercent(seekBar.getProgress());
        } else {
            ((RecordSummaryActivity) activity).audioPlayer.seekToPercent(seekBar.getProgress());
        }
    }
}
