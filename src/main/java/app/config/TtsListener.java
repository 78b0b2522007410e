package app.config;

/**
 * Receives the start and end of each playback, keyed by its tag.
 */
public interface TtsListener {

    void onPlayStart(String str);

    void onPlayEnd(String str);
}
