package app.listeners2;

/** Outcome of a gated AI action (e.g. the device-authorisation check): go on, or cancelled. */
public interface PlaybackEvents {
    /** The check passed: run the action. */
    void onFinish();

    /** The check failed or was abandoned; most actions just don't run. */
    default void onCancel() {
    }
}
