package app.playback;

/** Guards the speech player's output track: the TTS queue synchronises its audio writes on it. */
public final class AudioPlayer {
}
