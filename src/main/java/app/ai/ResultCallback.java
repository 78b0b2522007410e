package app.ai;

// Callback receiving a single result object
public interface ResultCallback {
    /**
     * Results arrive as Object, so implementations must cast to the expected type.
     */
    void onResult(Object data);
}
