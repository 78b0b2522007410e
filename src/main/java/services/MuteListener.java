package services;

/**
 * Listener of the recording service: recorder state with the mute flag, recorded audio and its
 * level. The chat call's receiver (telemetry.TaggedCallback on the service connection) names the
 * first two onServiceStateChanged and onAudioData; the service calls them onMuteChanged and onData.
 */
public interface MuteListener {
    void onServiceStateChanged(boolean recording, boolean muted);

    void onAudioData(byte[] audio);

    void onLevel(double level);

    default void onMuteChanged(boolean recording, boolean muted) {
        onServiceStateChanged(recording, muted);
    }

    default void onData(byte[] audio) {
        onAudioData(audio);
    }
}
