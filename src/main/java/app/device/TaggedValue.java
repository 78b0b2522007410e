package app.device;

import java.util.ArrayList;
import java.util.Collection;

import app.music.EventListener;
import app.viewmodel.WhiteNoiseListener;
import app.viewmodel.WhiteNoisePlayViewModel;
import app.viewmodel.WhiteNoiseViewModel;
import app.viewmodel.WhiteNoiseViewModel2;

/**
 * Pairs an int index with a payload; both fields are final and set only here. As a listener of
 * the music player, index 0 hands each change to the white-noise listeners in the shared
 * DeviceInfo2's table (kind 0 the discovery page, 1 the white-noise list), which mark the row of
 * the song that plays; index 1 shows the play screen's current song and playing state.
 */
public final class TaggedValue implements EventListener {
    public final int index;
    public final Object payload;

    public TaggedValue(int index, Object payload) {
        this.index = index;
        this.payload = payload;
    }

    @Override
    public void onPlaybackChanged(String songId, boolean playing) {
        String id = songId == null ? "-1" : songId;
        if (index == 0) {
            for (Object o : new ArrayList<>((Collection<?>) ((DeviceInfo2) payload).table)) {
                WhiteNoiseListener listener = (WhiteNoiseListener) o;
                if (listener.kind == 0) {
                    ((WhiteNoiseViewModel2) listener.owner).refreshSelection(id);
                } else {
                    ((WhiteNoiseViewModel) listener.owner).selectItem(id);
                }
            }
        } else if (index == 1) {
            WhiteNoisePlayViewModel viewModel = (WhiteNoisePlayViewModel) payload;
            if (songId != null) {
                viewModel.loadSongData(songId);
            } else {
                viewModel.getPlayingState().setOrPostValue(false);
            }
        }
    }
}
