package events;

/** Events of a speech engine session: service state, audio coming in, a wake trigger. */
public interface EventCallback {
    void onServiceStateChanged(boolean connected, boolean ready);

    void onAudioData(byte[] data);

    void onTrigger();
}
