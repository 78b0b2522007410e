/*
 * Keeps the white noise list for display, with each item flagged selected or not depending on the
 * chosen id and, in two of the three paths, on whether the player is playing. updateSelection
 * publishes a new list directly. selectItem and clearSelection rebuild the list from the current
 * value and post it to the main handler with ListUpdateTask.
 */
package app.viewmodel;

import android.os.Handler;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModel;

import com.garnelix.audio.data.WhiteNoiseListItem;
import com.garnelix.audio.data.response.MusicData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import ads.AdsInitializer;
import app.device.DeviceInfo2;
import app.dispatch3.MultiCallback;
import app.net.ApiProvider;
import app.player.PlayerManager;
import threading.MainThread;

/**
 * The device listener is registered on the first getResults call and removed in onCleared().
 */
public final class WhiteNoiseViewModel extends ViewModel {
    /**
     * Taken once at construction; its playing state decides the selection flags.
     */
    public final PlayerManager playerManager = AdsInitializer.getPlayer();
    /**
     * Cleared on the first registration, so the listener is added to the set at most once.
     */
    public boolean listenerPending = true;
    public c0_2 results;
    public boolean filtering = false;
    public final WhiteNoiseListener listener = new WhiteNoiseListener(this, 1);

    /**
     * Makes a new item for each song and marks only the one whose id equals str, and only while
     * playing. For example, ids [a, b] with str b give [false, true] when playing and all false
     * when not. results must already exist, since it is read directly rather than through
     * getResults.
     */
    public static void updateSelection(WhiteNoiseViewModel viewModel, String str, List list) {
        ArrayList arrayList = new ArrayList();
        boolean playing = viewModel.playerManager.isPlaying();
        for (MusicData musicData : (List<MusicData>) list) {
            arrayList.add(new WhiteNoiseListItem(str.equals(musicData.getId()) && playing, musicData));
        }
        viewModel.results.setOrPostValue(arrayList);
    }

    /**
     * Marks the matching id even when the player is not playing, and posts with ListUpdateTask
     * kind 1; a null current list returns without posting anything.
     */
    public final void clearSelection(String str) {
        this.filtering = false;
        // Going through getResults also creates the field and registers the listener if this is
        // the first access.
        List list = (List) getResults().getValue();
        ArrayList arrayList = new ArrayList();
        if (list == null) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            MusicData musicData = ((WhiteNoiseListItem) it.next()).getMusicData();
            if (str.equals(musicData.getId())) {
                arrayList.add(new WhiteNoiseListItem(true, musicData));
            } else {
                arrayList.add(new WhiteNoiseListItem(false, musicData));
            }
        }
        ((Handler) MainThread.main.handler).post(new ListUpdateTask(this, arrayList, 1));
    }

    /** Requests the white noise list; MultiCallback kind 5 publishes it and loads it into the player. */
    public final void fetchList() {
        ApiProvider.getApi().getRecommendedAmbient().enqueue(new MultiCallback(5, this));
    }

    /**
     * Every call after the first returns the same object.
     */
    public final c0_2 getResults() {
        if (this.results == null) {
            this.results = new c0_2();
            if (this.listenerPending) {
                this.listenerPending = false;
                ((HashSet) DeviceInfo2.getInstance().table).add(this.listener);
            }
        }
        return this.results;
    }

    @Override
    public final void onCleared() {
        ((HashSet) DeviceInfo2.getInstance().table).remove(this.listener);
    }

    /**
     * Marks the matching id only while playing, with the playing state read once before the loop,
     * and posts the list with ListUpdateTask kind 0.
     */
    public final void selectItem(String str) {
        this.filtering = false;
        List list = (List) getResults().getValue();
        ArrayList arrayList = new ArrayList();
        if (list == null) {
            return;
        }
        boolean playing = this.playerManager.isPlaying();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            MusicData musicData = ((WhiteNoiseListItem) it.next()).getMusicData();
            if (str.equals(musicData.getId()) && playing) {
                arrayList.add(new WhiteNoiseListItem(true, musicData));
            } else {
                arrayList.add(new WhiteNoiseListItem(false, musicData));
            }
        }
        ((Handler) MainThread.main.handler).post(new ListUpdateTask(this, arrayList, 0));
    }
}
