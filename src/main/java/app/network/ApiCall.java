package app.network;

/** A pending HTTP request of the app's API services; the parsed body is of type T. */
public interface ApiCall<T> extends ve.d_2 {
    /** Runs the request in the background and reports to callback on the callback executor. */
    void enqueue(ApiCallback<T> callback);

    void cancel();

    boolean isCanceled();
}
