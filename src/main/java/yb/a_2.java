package yb;

import android.media.MediaPlayer;

import com.lzx.starrysky.SongInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The white-noise player: f is its playlist, g(id) plays a song of it, h skips (c next, d
 * previous), d() is the current song id and e() whether it plays; c holds listeners registered
 * under their owners' tags (b).
 */
public final class a_2 {
    /** The player's playlist. */
    public static final class Playlist {
        private final ArrayList<Object> songs = new ArrayList<>();

        /** A copy of the songs, in play order. */
        public ArrayList r() {
            return new ArrayList<>(songs);
        }

        public void set(List<?> list) {
            songs.clear();
            songs.addAll(list);
        }
    }

    /** Skipping through the playlist: c() next song, d() previous song (both wrap around). */
    public final class Controls {
        public void c() {
            skip(1);
        }

        public void d() {
            skip(-1);
        }
    }

    public final LinkedHashMap<String, Object> c = new LinkedHashMap<>();
    public final Playlist f = new Playlist();
    public final Controls h = new Controls();
    private MediaPlayer player;
    private String currentId;

    /** Registers listener under tag, replacing an earlier one with the same tag. */
    public void b(Object listener, String tag) {
        c.put(tag, listener);
    }

    /** Id of the current song, or null. */
    public String d() {
        return currentId;
    }

    public synchronized boolean e() {
        return player != null && player.isPlaying();
    }

    /** Plays the playlist song with this id from its start; an unknown id stops nothing and plays nothing. */
    public synchronized void g(String songId) {
        SongInfo song = find(songId);
        if (song == null) {
            return;
        }
        release();
        MediaPlayer next = new MediaPlayer();
        try {
            next.setDataSource(song.getSongUrl());
            next.setLooping(true);
            next.setOnPreparedListener(MediaPlayer::start);
            next.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            next.release();
            return;
        }
        player = next;
        currentId = songId;
    }

    private SongInfo find(String songId) {
        for (Object o : f.r()) {
            SongInfo song = (SongInfo) o;
            if (songId != null && songId.equals(song.getSongId())) {
                return song;
            }
        }
        return null;
    }

    private synchronized void skip(int step) {
        ArrayList songs = f.r();
        if (songs.isEmpty()) {
            return;
        }
        int index = 0;
        for (int i = 0; i < songs.size(); i++) {
            if (((SongInfo) songs.get(i)).getSongId().equals(currentId)) {
                index = i;
                break;
            }
        }
        int target = ((index + step) % songs.size() + songs.size()) % songs.size();
        g(((SongInfo) songs.get(target)).getSongId());
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
