package http;

import java.io.IOException;

/**
 * Told how an asynchronous HTTP call ended. A receiver that does not care about a response
 * still lets it go: by default the response body is closed and a failure is dropped.
 */
public interface HttpCallback {
    default void onFailure(HttpCall call, IOException e) {
    }

    default void onResponse(HttpCall call, HttpResponse response) throws IOException {
        if (response.body != null) {
            response.body.close();
        }
    }
}
