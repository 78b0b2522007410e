package app.network;

/**
 * Result of an {@link ApiCall}: a response (which may be an HTTP error) or a failure. It also
 * serves as a Retrofit callback: a Retrofit call's outcome comes here as an ApiCall and ApiResponse.
 */
public interface ApiCallback<T> extends retrofit2.Callback<T> {
    void onResponse(ApiCall<T> call, ApiResponse<T> response);

    void onFailure(ApiCall<T> call, Throwable t);

    @Override
    default void onResponse(retrofit2.Call<T> call, retrofit2.Response<T> response) {
        onResponse(ApiCall.of(call), new ApiResponse<>(new http.HttpResponse(response.raw()), response.body()));
    }

    @Override
    default void onFailure(retrofit2.Call<T> call, Throwable t) {
        onFailure(ApiCall.of(call), t);
    }
}
