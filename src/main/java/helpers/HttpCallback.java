package helpers;

/** Told when an app-level HTTP request fails: the HTTP status, or -1 with no status. */
public interface HttpCallback {
    void onError(int code);
}
