package app.event;

/** Receives the data a listener task delivers. */
public interface ListenerCallback {
    void deliver(Object data);
}
