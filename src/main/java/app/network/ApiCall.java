package app.network;

/** A pending HTTP request of the app's API services; the parsed body is of type T. */
public interface ApiCall<T> extends ve.d_2 {
    /** Runs the request in the background and reports to callback on the callback executor. */
    void enqueue(ApiCallback<T> callback);

    /** Runs the request in the background and reports the Retrofit call and response to callback. */
    void enqueue(retrofit2.Callback<T> callback);

    void cancel();

    boolean isCanceled();

    /** A Retrofit call seen as an ApiCall (null stays null); enqueue runs a fresh copy once the call has run. */
    static <T> ApiCall<T> of(retrofit2.Call<T> call) {
        if (call == null) {
            return null;
        }
        return new ApiCall<T>() {
            private volatile retrofit2.Call<T> current = call;

            @Override
            public void enqueue(ApiCallback<T> callback) {
                current = current.isExecuted() ? current.clone() : current;
                current.enqueue(callback);
            }

            @Override
            public void enqueue(retrofit2.Callback<T> callback) {
                current = current.isExecuted() ? current.clone() : current;
                current.enqueue(callback);
            }

            @Override
            public void cancel() {
                current.cancel();
            }

            @Override
            public boolean isCanceled() {
                return current.isCanceled();
            }
        };
    }
}
