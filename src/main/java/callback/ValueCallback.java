package callback;

/** Receives one result value; its type is set by the caller. */
public interface ValueCallback {
    void onResult(Object value);
}
