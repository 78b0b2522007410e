package app.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The server setting: with the system property app.server set (e.g. http://127.0.0.1:8080), every
 * request of the app's HTTP clients goes to that address, keeping its path and query and sending
 * the original host in the Host header. Read at request time; unset, requests are left alone.
 */
public final class ServerRedirect implements Interceptor {
    public static final String PROPERTY = "app.server";
    public static final ServerRedirect INSTANCE = new ServerRedirect();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty(PROPERTY);
        HttpUrl to = server == null || server.isEmpty() ? null : HttpUrl.get(server);
        HttpUrl url = request.url();
        if (to == null || (url.host().equals(to.host()) && url.port() == to.port())) {
            return chain.proceed(request);
        }
        String host = url.port() == HttpUrl.defaultPort(url.scheme()) ? url.host() : url.host() + ":" + url.port();
        return chain.proceed(request.newBuilder().header("Host", host)
                .url(url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build()).build());
    }
}
