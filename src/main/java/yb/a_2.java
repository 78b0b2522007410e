package yb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import app.music.EventListener;
import playback.EventBus;

/**
 * The white-noise player as the play screen reaches it (ma.f_2.W()): the app's one player, the
 * event bus that the white-noise list fills. f is its playlist, g(id) plays a song of it, h skips
 * (c next, d previous), d() is the current song id and e() whether it plays; c holds the
 * listeners registered under their owners' tags (b).
 */
public final class a_2 {
    /** The player's playlist. */
    public final class Playlist {
        /** A copy of the songs, in play order. */
        public ArrayList r() {
            return new ArrayList<>(bus.getPlaylist());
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

    private final EventBus bus;
    public final Map<String, EventListener> c;
    public final Playlist f = new Playlist();
    public final Controls h = new Controls();

    public a_2(EventBus bus) {
        this.bus = bus;
        this.c = bus.listeners;
    }

    /** Registers listener under tag, replacing an earlier one with the same tag. */
    public void b(Object listener, String tag) {
        bus.register((EventListener) listener, tag);
    }

    /** Id of the current song (playing or paused), or null. */
    public String d() {
        return bus.getCurrentSongId();
    }

    public boolean e() {
        return bus.isPlaying();
    }

    /** Plays the playlist song with this id (the paused current song resumes); a song that can't be opened stops the player. */
    public void g(String songId) {
        try {
            bus.play(songId);
        } catch (IOException e) {
            bus.stop();
        }
    }

    private void skip(int step) {
        try {
            bus.skip(step);
        } catch (IOException e) {
            bus.stop();
        }
    }
}
