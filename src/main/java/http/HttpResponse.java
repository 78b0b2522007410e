package http;

/** An HTTP response: status code and message, and the body. */
public final class HttpResponse {
    public final okhttp3.Response raw;
    public final int code;
    public final String message;
    /** Null for responses that have no body (e.g. from a cache check). */
    public final ResponseBody body;

    public HttpResponse(okhttp3.Response raw) {
        this.raw = raw;
        this.code = raw.code();
        this.message = raw.message();
        this.body = raw.body() == null ? null : new ResponseBody(raw.body());
    }

    /** True for status codes 200 to 299. */
    public final boolean isSuccessful() {
        return this.code >= 200 && this.code < 300;
    }

    /** Releases the connection; the body can no longer be read. */
    public final void close() {
        this.raw.close();
    }

    @Override
    public String toString() {
        return this.raw.toString();
    }
}
