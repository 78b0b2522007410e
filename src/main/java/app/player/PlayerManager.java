package app.player;

import com.lzx.starrysky.SongInfo;

import java.io.IOException;
import java.util.List;

import ads.AdsInitializer;
import playback.EventBus;
import player.PlayerQueue;

/** The white-noise screens' control of the app's one music player (the shared event bus). */
public final class PlayerManager {
    private final EventBus bus = AdsInitializer.getEventBus();
    public final PlayerQueue queue = bus.playerQueue;

    public boolean isPlaying() {
        return bus.isPlaying();
    }

    public boolean hasCurrentSong() {
        return bus.getPlayingSongId() != null;
    }

    public String getCurrentSongId() {
        return bus.getPlayingSongId();
    }

    /** Plays the song with this id from the list; a song that can't be opened is skipped. */
    public void play(String songId) {
        try {
            bus.play(songId);
        } catch (IOException e) {
            bus.stop();
        }
    }

    public void reset() {
        bus.stop();
    }

    public void clearSongs() {
        bus.clearQueue();
    }

    public void addSongs(List<SongInfo> songs) {
        bus.addSongs(songs);
    }
}
