package http;

import androidx.appcompat.widget.u_2;

import okhttp3.Request;

/** Builds a GET request for a URL. */
public final class HttpRequestBuilder {
    private final Request.Builder builder = new Request.Builder();

    public final HttpRequestBuilder url(String url) {
        this.builder.url(url);
        return this;
    }

    public final u_2 build() {
        return new u_2(this.builder.build());
    }
}
