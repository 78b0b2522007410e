package yb;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * State of the white-noise player: the playlist (f), the song being played (d) and whether it
 * plays (e), and the listeners registered under their owners' tags (c, added with b).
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

    public final LinkedHashMap<String, Object> c = new LinkedHashMap<>();
    public final Playlist f = new Playlist();
    private String currentId;
    private boolean playing;

    /** Registers listener under tag, replacing an earlier one with the same tag. */
    public void b(Object listener, String tag) {
        c.put(tag, listener);
    }

    /** Id of the current song, or null. */
    public String d() {
        return currentId;
    }

    public boolean e() {
        return playing;
    }

    /** Records which song is current and whether it plays. */
    public void setState(String songId, boolean isPlaying) {
        this.currentId = songId;
        this.playing = isPlaying;
    }
}
