package app.ai;

/**
 * Callback for status change notifications.
 */
public interface StatusCallback {
    /**
     * The status arrives as Object; receivers cast it to the type the caller sends.
     */
    void onStatus(Object status);
}
