package app.network;

import http.HttpResponse;

/** An HTTP response with its parsed body; callers read the body as {@code body} or {@code data}. */
public final class ApiResponse<T> {
    public final HttpResponse raw;
    public final T body;
    public final T data;

    public ApiResponse(HttpResponse raw, T body) {
        this.raw = raw;
        this.body = body;
        this.data = body;
    }

    public boolean isSuccessful() {
        return raw.isSuccessful();
    }

    public boolean isSuccess() {
        return isSuccessful();
    }
}
