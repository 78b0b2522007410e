package listener;

/** Told of an error code raised by the speech service. */
public interface ListenerRegistry {
    void handleError(int code);
}
