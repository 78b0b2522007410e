package app.ai;

/**
 * Hears the microphone volume while speech is being recognised.
 */
public interface TalkVolumeListener {
    void onVolume(double volume);
}
