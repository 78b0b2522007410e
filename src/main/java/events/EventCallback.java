package events;

/** Events of a speech engine session: volume, service state, audio coming in, a wake trigger. */
public interface EventCallback {
    void onVolume(double volume);

    void onServiceStateChanged(boolean connected, boolean ready);

    void onAudioData(byte[] data);

    void onRecordData(int length, byte[] data);

    void onTrigger();
}
