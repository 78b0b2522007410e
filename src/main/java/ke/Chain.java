package ke;

import androidx.appcompat.widget.u_2;

import java.io.IOException;

import http.HttpResponse;

/** The rest of an interceptor chain: request is the request so far, proceed sends one on. */
public final class Chain {
    /** Sends a request through the remaining interceptors and the network. */
    public interface Next {
        HttpResponse proceed(u_2 request) throws IOException;
    }

    public final u_2 request;
    private final Next next;

    public Chain(u_2 request, Next next) {
        this.request = request;
        this.next = next;
    }

    public HttpResponse proceed(u_2 request) throws IOException {
        return next.proceed(request);
    }
}
