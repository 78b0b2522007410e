package fe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

/**
 * Settings for an HttpClient: interceptors (OkHttp interceptors or fe.Interceptor), timeouts,
 * connection pool and retry on connection failure. new HttpClient(builder) builds the client.
 */
public final class HttpClientBuilder {
    public final List<Object> interceptors = new ArrayList<>();
    /** An okhttp3.ConnectionPool to use; anything else keeps OkHttp's default pool. */
    public Object connectionPool;
    public boolean retryOnConnectionFailure;
    private long connectMillis;
    private long readMillis;
    private long writeMillis;

    /** Starts from the settings of client. */
    public HttpClientBuilder(HttpClient client) {
        interceptors.addAll(client.appInterceptors);
        connectionPool = client.connectionPool();
        retryOnConnectionFailure = client.retryOnConnectionFailure();
        connectMillis = client.connectTimeoutMillis();
        readMillis = client.readTimeoutMillis();
        writeMillis = client.writeTimeoutMillis();
    }

    public HttpClientBuilder connectTimeout(long timeout, TimeUnit unit) {
        connectMillis = unit.toMillis(timeout);
        return this;
    }

    public HttpClientBuilder readTimeout(long timeout, TimeUnit unit) {
        readMillis = unit.toMillis(timeout);
        return this;
    }

    public HttpClientBuilder writeTimeout(long timeout, TimeUnit unit) {
        writeMillis = unit.toMillis(timeout);
        return this;
    }

    /** The OkHttp settings these stand for; interceptors are added by HttpClient. */
    OkHttpClient.Builder toOkHttp() {
        OkHttpClient.Builder b = new OkHttpClient.Builder()
                .connectTimeout(connectMillis, TimeUnit.MILLISECONDS)
                .readTimeout(readMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(writeMillis, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(retryOnConnectionFailure);
        if (connectionPool instanceof ConnectionPool) {
            b.connectionPool((ConnectionPool) connectionPool);
        }
        return b;
    }
}
