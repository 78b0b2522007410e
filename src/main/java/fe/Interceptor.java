package fe;

import java.io.IOException;

import http.HttpResponse;
import ke.Chain;

/** Sees every request of an HttpClient on its way out: it may change, repeat or answer it. */
public interface Interceptor {
    HttpResponse intercept(Chain chain) throws IOException;
}
