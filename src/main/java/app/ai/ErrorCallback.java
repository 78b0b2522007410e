package app.ai;

/**
 * Receives an error of any type; the receiver casts it to what the caller sends.
 */
public interface ErrorCallback {
    void onError(Object error);
}
