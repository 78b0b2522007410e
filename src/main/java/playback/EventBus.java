package playback;

import android.os.Handler;
import android.os.Looper;

import com.lzx.starrysky.SongInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.music.EventListener;
import app.music.MusicServiceBinder;
import player.PlayerQueue;

/**
 * The music player manager, the app's one white-noise player: the playlist, the queue's current
 * playback on the music service's player, and the listeners registered under a tag, which hear
 * every change of the current song or of its playing state (on the main thread).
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

    /** The song last played, playing or paused; null when stopped. */
    public String getCurrentSongId() {
        return playerQueue.current == null ? null : playingSongId;
    }

    public void stop() {
        PlayerHandle player = playerQueue.currentPlayer();
        if (player != null) {
            player.stop();
        }
        playingSongId = null;
        notifyListeners();
    }

    /** Plays a song of the playlist on the music service's player; the paused current song resumes. */
    public void play(String songId) throws java.io.IOException {
        PlayerHandle player = MusicServiceBinder.binder == null ? null : MusicServiceBinder.binder.player;
        if (player == null) {
            return;
        }
        player.listener = this::notifyListeners;
        if (songId.equals(getCurrentSongId()) && player.resume()) {
            return;
        }
        for (SongInfo song : playlist) {
            if (songId.equals(song.getSongId())) {
                playingSongId = songId;
                playerQueue.current = player;
                playerQueue.stopped = false;
                player.play(song.getSongUrl());
                notifyListeners();
                return;
            }
        }
    }

    /** Plays the song step places after the current one in the playlist (wrapping round). */
    public void skip(int step) throws java.io.IOException {
        int size = playlist.size();
        if (size == 0) {
            return;
        }
        int index = 0;
        for (int i = 0; i < size; i++) {
            if (playlist.get(i).getSongId().equals(playingSongId)) {
                index = i;
            }
        }
        String next = playlist.get(Math.floorMod(index + step, size)).getSongId();
        playingSongId = null;
        play(next);
    }

    public List<SongInfo> getPlaylist() {
        return new ArrayList<>(playlist);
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

    /** Tells every listener the current song and whether it plays, on the main thread. */
    public void notifyListeners() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::notifyListeners);
            return;
        }
        String songId = getCurrentSongId();
        boolean playing = isPlaying();
        for (EventListener listener : new ArrayList<>(listeners.values())) {
            listener.onPlaybackChanged(songId, playing);
        }
    }
}
