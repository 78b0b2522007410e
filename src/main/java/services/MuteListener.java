package services;

/** Listener of the recording service: mute changes, recorded audio and its level. */
public interface MuteListener {
    void onMuteChanged(boolean recording, boolean muted);

    void onData(byte[] audio);

    void onLevel(double level);
}
