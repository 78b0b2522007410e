package app.ai;

/**
 * Hears the microphone volume while speech is being recognised.
 */
public interface AsrVolumeListener {
    void onVolume(double volume);
}
