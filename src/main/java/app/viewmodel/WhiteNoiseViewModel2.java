/*
 * Keeps the white-noise tile list in step with playback: each tile pairs a MusicData with whether
 * it is the song now playing. updateItems builds tiles from fresh server data. refreshSelection
 * rebuilds the current tiles for a new playing id and posts them to the main thread. The first
 * refreshSelection creates the tile holder and registers playbackListener in DeviceInfo2's table;
 * onCleared removes it along with the "DiscoveryViewModel" playback listener.
 */
package app.viewmodel;

import android.os.Handler;

import androidx.lifecycle.ViewModel;

import app.device.DeviceInfo2;
import app.dispatch.DispatchRunnable;

import com.garnelix.audio.data.WhiteNoiseListItem;
import com.garnelix.audio.data.response.MusicData;

import ads.AdsInitializer;

import playback.EventBus;

import threading.MainThread;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class WhiteNoiseViewModel2 extends androidx.lifecycle.ViewModel {
    public androidx.lifecycle.c0_2 whiteNoiseItems;
    public androidx.lifecycle.c0_2 dialogBgs;
    public final EventBus playbackState;
    public boolean pendingUpdate;
    public final WhiteNoiseListener playbackListener;
    /** The white-noise player that the tiles play and stop songs on. */
    public final app.player.PlayerManager player = AdsInitializer.getPlayer();

    public WhiteNoiseViewModel2() {
        playbackState = AdsInitializer.getPlayerControl();
        pendingUpdate = false;
        playbackListener = new WhiteNoiseListener(this, 0);
    }

    /**
     * A tile is selected only when its id equals selectedId and playback is playing; with ids "3"
     * and "7", selectedId "7" and playback on, only the second tile is selected. selectedId must
     * not be null, and whiteNoiseItems must already exist.
     */
    public static void updateItems(WhiteNoiseViewModel2 viewModel, String selectedId, List<MusicData> musicDataList) {
        List<WhiteNoiseListItem> items = new ArrayList();
        boolean isPlaying = viewModel.playbackState.isPlaying();

        for (MusicData musicData : musicDataList) {
            boolean isSelected = selectedId.equals(musicData.getId()) && isPlaying;
            items.add(new WhiteNoiseListItem(isSelected, musicData));
        }

        viewModel.whiteNoiseItems.setOrPostValue(items);
    }

    @Override
    public final void onCleared() {
        playbackState.listeners.remove("DiscoveryViewModel");
        ((HashSet) DeviceInfo2.getInstance().table).remove(playbackListener);
    }

    public final void refreshSelection(String currentId) {
        pendingUpdate = false;

        if (whiteNoiseItems == null) {
            whiteNoiseItems = new androidx.lifecycle.c0_2();
            ((HashSet) DeviceInfo2.getInstance().table).add(playbackListener);
        }

        List<WhiteNoiseListItem> items = (List) whiteNoiseItems.getValue();
        List<WhiteNoiseListItem> updatedItems = new ArrayList();
        // With no tiles yet, the call only resets pendingUpdate and ensures registration; it posts
        // nothing.
        if (items == null) {
            return;
        }
        boolean isPlaying = playbackState.isPlaying();

        for (WhiteNoiseListItem item : items) {
            MusicData musicData = item.getMusicData();
            boolean isSelected = currentId.equals(musicData.getId()) && isPlaying;
            updatedItems.add(new WhiteNoiseListItem(isSelected, musicData));
        }

        ((Handler) MainThread.instance.handler).post(new DispatchRunnable(this, 16, updatedItems));
    }
}
