package app.music;

/** A party registered on the music player's event bus under a tag (see playback.EventBus). */
public interface EventListener {
    /** The current song (null when none) and whether it plays, after any change of either. */
    void onPlaybackChanged(String songId, boolean playing);
}
