/*
 * Wraps one MusicData with two independent UI flags, playing and checked, and both can be changed
 * after construction. The single-argument constructor starts the item as not playing.
 */
package com.garnelix.audio.data;

import com.garnelix.audio.data.response.MusicData;

public class WhiteNoiseListItem {

    private boolean isPlay;

    private MusicData musicData;

    /**
     * Neither constructor sets this, so every new item is unchecked until setChecked is called.
     */
    private boolean isChecked = false;

    public WhiteNoiseListItem(boolean isPlay, MusicData musicData) {
        this.isPlay = isPlay;
        this.musicData = musicData;
    }

    public WhiteNoiseListItem(MusicData musicData) {
        this.isPlay = false;
        this.musicData = musicData;
    }

    public MusicData getMusicData() {
        return musicData;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setMusicData(MusicData musicData) {
        this.musicData = musicData;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    @Override
    public String toString() {
        // isChecked is left out, so two items that differ only in checked state print the same
        // text.
        return "WhiteNoiseListItem{" +
                "isPlay=" + isPlay +
                ", musicData=" + musicData +
                '}';
    }
}
