package app.network;

/** Result of an {@link ApiCall}: a response (which may be an HTTP error) or a failure. */
public interface ApiCallback<T> {
    void onResponse(ApiCall<T> call, ApiResponse<T> response);

    void onFailure(ApiCall<T> call, Throwable t);
}
