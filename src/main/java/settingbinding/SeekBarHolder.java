package settingbinding;

import android.widget.SeekBar;

/** Views of the volume setting dialog: its seek bar. */
public final class SeekBarHolder {
    public final SeekBar seekBar;

    public SeekBarHolder(SeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
