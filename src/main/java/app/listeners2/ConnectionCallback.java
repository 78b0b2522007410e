package app.listeners2;

/** Answer of the voice-permission check (microphone, Bluetooth connect). */
public interface ConnectionCallback {
    /** The permissions are held: go on with the action. */
    void onTimeout();

    /** The user refused; most actions just don't run. */
    default void onStart2() {
    }
}
