package app.task;

/** Pairs the screen a pending step runs on (host) with the callback to tell when it ends. */
public final class CallbackHolder {
    public final Object host;
    public final Object callback;

    public CallbackHolder(Object host, Object callback) {
        this.host = host;
        this.callback = callback;
    }
}
