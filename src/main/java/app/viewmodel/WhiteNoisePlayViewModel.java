/*
 * View model for the white-noise player screen: it exposes the selected track, whether that track
 * is playing, and the time left on a stop-play timer. The timer's start time and duration are
 * stored in SpUtil as strings of seconds, and refreshDuration turns them into a remaining value.
 * getDuration and getPlayingState create their observables lazily. getPlayingState also registers
 * a TaggedValue with the player manager under the key "WhiteNoisePlayViewModel", and onCleared
 * removes that key. WhiteNoiseTask runnables read musicData and act on the player manager.
 */
package app.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModel;

import app.device.TaggedValue;

import com.garnelix.audio.data.response.MusicData;
import com.lzx.starrysky.SongInfo;
import com.selviro.lib.util.LogUtil;
import com.selviro.lib.util.SpUtil;
import com.selviro.lib.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;

import ma.f_2;
import yb.a_2;

public final class WhiteNoisePlayViewModel extends ViewModel {
    public final c0_2 musicData = new c0_2();
    public final a_2 playerManager;
    public final Handler handler;
    /** The app's music player, whose current track the play button pauses. */
    public final app.player.PlayerManager player = ads.AdsInitializer.getPlayer();
    public WhiteNoiseTask task;
    public c0_2 playingState;
    public c0_2 durationData;

    public WhiteNoisePlayViewModel() {
        a_2 player = f_2.W();
        this.playerManager = player;
        // Bound to the main looper, so runnables posted through this handler run on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onCleared() {
        this.playerManager.c.remove("WhiteNoisePlayViewModel");
    }

    public final void refreshDuration() {
        SpUtil sp = SpUtil.getInstance();
        String valStr = String.valueOf(0);
        // Missing keys default to "0", so an unset timer reads as start 0 and duration 0.
        long savedStart = Long.parseLong(sp.getString("STOP_PLAY_START_TIME_", valStr));
        long savedDuration = Long.parseLong(SpUtil.getInstance().getString("STOP_PLAY_DURATION_", valStr));
        long now = System.currentTimeMillis() / 1000;
        // For example, start 1000, duration 600 and now 1300 give 300. After expiry the value goes
        // negative: now 1900 gives -300, which is posted as it is.
        long remaining = (savedStart + savedDuration) - now;
        LogUtil.info("WhiteNoisePlayViewModel", "fetchDuration " + savedStart + " " + savedDuration + " " + now + " " + remaining);
        // A remaining value above the full duration means the start lies in the future; for
        // example, start 2000, duration 600 and now 1300 give 1300, so 0 is posted instead.
        if (remaining > savedDuration) {
            getDuration().setOrPostValue(0L);
        } else {
            getDuration().setOrPostValue(remaining);
        }
    }

    public final c0_2 getDuration() {
        if (this.durationData == null) {
            // durationData is assigned before refreshDuration runs, because refreshDuration calls
            // back into getDuration; assigning it later would recurse without end.
            this.durationData = new c0_2();
            SpUtil sp = SpUtil.getInstance();
            String valStr = String.valueOf(0);
            long startTime = Long.parseLong(sp.getString("STOP_PLAY_START_TIME_", valStr));
            long totalDuration = Long.parseLong(SpUtil.getInstance().getString("STOP_PLAY_DURATION_", valStr));
            long currentTime = System.currentTimeMillis() / 1000;
            long elapsedTime = currentTime - startTime;
            LogUtil.info("WhiteNoisePlayViewModel", "checkDuration " + startTime + " " + totalDuration + " " + currentTime + " " + elapsedTime);
            // Once the elapsed time exceeds the duration (for example, start 1000, duration 600,
            // now 1700 gives 700), the stored timer is reset to 0 and 0. That reset itself
            // refreshes, posting 0 + 0 − now, a negative value.
            if (elapsedTime > totalDuration) {
                saveStopPlayConfig(0, 0);
            }
            refreshDuration();
        }
        return this.durationData;
    }

    public final c0_2 getPlayingState() {
        if (this.playingState == null) {
            this.playingState = new c0_2();
            // The listener is registered only on first access, under the same key that onCleared
            // removes.
            TaggedValue value = new TaggedValue(1, this);
            this.playerManager.b(value, "WhiteNoisePlayViewModel");
        }
        return this.playingState;
    }

    /**
     * Both values are written as strings, matching the string parsing in getDuration and
     * refreshDuration, and the new remaining time is posted right away.
     */
    public final void saveStopPlayConfig(long startTime, long duration) {
        SpUtil.getInstance().putString("STOP_PLAY_START_TIME_", String.valueOf(startTime));
        SpUtil.getInstance().putString("STOP_PLAY_DURATION_", String.valueOf(duration));
        refreshDuration();
    }

    public final void loadSongData(String songId) {
        a_2 player = this.playerManager;
        ArrayList songList = player.f.r();
        // An empty song list leaves musicData and the playing state unchanged.
        if (songList.isEmpty()) {
            return;
        }
        MusicData data = new MusicData();
        Iterator it = songList.iterator();
        // The loop does not stop at a match, so when song IDs repeat, the last matching song's
        // fields win.
        while (it.hasNext()) {
            SongInfo info = (SongInfo) it.next();
            if (songId.equals(info.getSongId())) {
                data.setName(info.getSongName());
                data.setId(info.getSongId());
                data.setImage(info.getSongCover());
                data.setFilePath(info.getSongUrl());
            }
        }
        // Nothing is posted unless the matching pass produced a non-empty id.
        if (StringUtil.isNullOrEmpty(data.getId())) {
            return;
        }
        this.musicData.setOrPostValue(data);
        // The playing flag is true only when the track id equals player.d() and player.e() also
        // holds.
        getPlayingState().setOrPostValue(data.getId().equals(player.d()) && player.e());
    }
}
