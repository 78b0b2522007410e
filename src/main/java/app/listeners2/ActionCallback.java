package app.listeners2;

/**
 * Callback with one start notification and one finish notification.
 */
public interface ActionCallback {

    /** The action is starting; most callbacks only act when it is finished. */
    default void onStart2() {
    }

    void onFinish();

    /** The action was called off before it started (its authorisation check failed). */
    default void onCancel() {
    }
}
