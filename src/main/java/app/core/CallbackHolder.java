package app.core;

/**
 * Holds the listener of a camera surface request until the request is done.
 */
public final class CallbackHolder {
    public Object listener;
}
