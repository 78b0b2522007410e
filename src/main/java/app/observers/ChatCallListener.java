package app.observers;

/** Listener of an AI chat call: receives the recognised speech or the updated chat results. */
public interface ChatCallListener {
    void onResult(Object result);
}
