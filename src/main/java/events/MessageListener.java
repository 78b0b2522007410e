package events;

/** Receives a text message. */
public interface MessageListener {
    void onMessage(String message);
}
