package app.listeners2;

/**
 * Callback with one start notification and one finish notification.
 */
public interface ActionCallback {

    void onStart2();

    void onFinish();
}
