package app.ai;

/**
 * Listener of the AI chat models: receives the updated chat items or a finished answer.
 */
public interface ResultListener {
    void onResult(Object result);
}
