package app.mediautil;

/** One event sent to each listener of a listener set. */
public interface ListenerEvent {
    void onFailure(Object listener);
}
