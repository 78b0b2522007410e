package app.music;

/** A party registered on the music player's event bus under a tag (see playback.EventBus). */
public interface EventListener {
}
