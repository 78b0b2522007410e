package listeners;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.garnelix.audio.data.response.MusicData;
import com.garnelix.audio.ui.WhiteNoisePlayActivity;

import java.util.Locale;

/**
 * Follows the white noise player; kind 0 the track (name and picture), kind 1 whether it plays
 * (the play/pause button shows "pause" while selected), kind 2 the seconds left on the stop
 * timer (shown as mm:ss, blank when no timer runs).
 */
public final class WhitePlayObserver implements Observer<Object> {
    public final WhiteNoisePlayActivity activity;
    public final int kind;

    public WhitePlayObserver(WhiteNoisePlayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                MusicData data = (MusicData) value;
                if (data == null) {
                    return;
                }
                this.activity.presenter.tvName.setText(data.getName());
                Glide.with(this.activity).load(data.getImage()).into(this.activity.presenter.ivWhiteNoise);
                return;
            }
            case 1:
                this.activity.presenter.ivPlayPause.setSelected(Boolean.TRUE.equals(value));
                return;
            default: {
                long seconds = value == null ? 0L : ((Number) value).longValue();
                this.activity.presenter.tvAlarm.setText(seconds > 0
                        ? String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60) : "");
            }
        }
    }
}
