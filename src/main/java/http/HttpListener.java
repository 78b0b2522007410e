package http;

import java.io.IOException;

/** Told how an asynchronous HTTP call ended: failed to get a response, or got one. */
public interface HttpListener {
    void onFailure(HttpCall call, IOException e);

    void onResponse(HttpCall call, HttpResponse response);
}
