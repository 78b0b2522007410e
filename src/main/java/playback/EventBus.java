package playback;

import com.lzx.starrysky.SongInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.music.EventListener;
import app.music.MusicServiceBinder;
import player.PlayerQueue;

/**
 * The music player manager: the playlist, the queue's current playback, and the listeners
 * registered under a tag.
 */
public class EventBus {
    public final Map<String, EventListener> listeners = new HashMap<>();
    public final Map<String, Object> tagMap = new HashMap<>();
    public final List<Object> pendingItems = new ArrayList<>();
    public final PlayerQueue playerQueue = new PlayerQueue();
    private final List<SongInfo> playlist = new ArrayList<>();
    private String playingSongId;

    public void register(EventListener listener, String tag) {
        listeners.put(tag, listener);
    }

    public boolean isPlaying() {
        PlaybackState current = playerQueue.current;
        return current != null && current.isPlaying();
    }

    public String getPlayingSongId() {
        return isPlaying() ? playingSongId : null;
    }

    public void stop() {
        PlayerHandle player = playerQueue.currentPlayer();
        if (player != null) {
            player.stop();
        }
        playingSongId = null;
    }

    /** Plays a song of the playlist on the music service's player. */
    public void play(String songId) throws java.io.IOException {
        PlayerHandle player = MusicServiceBinder.binder == null ? null : MusicServiceBinder.binder.player;
        if (player == null) {
            return;
        }
        for (SongInfo song : playlist) {
            if (songId.equals(song.getSongId())) {
                player.play(song.getSongUrl());
                playerQueue.current = player;
                playerQueue.stopped = false;
                playingSongId = songId;
                return;
            }
        }
    }

    public void addSongs(List<SongInfo> songs) {
        playlist.addAll(songs);
    }

    public void addPlaylist(List<SongInfo> songs) {
        addSongs(songs);
    }

    public void clearQueue() {
        playlist.clear();
        pendingItems.clear();
    }

    public void clearPlaylist() {
        clearQueue();
    }
}
