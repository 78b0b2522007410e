package app.viewmodel2;

/** The chat screen's state listener on a chat model: told when the reply to a request (sid) is complete. */
public interface ChatViewModel {
    void onReplyDone(String sessionId);
}
