/*
 * Lazily builds and caches the LogApiService Retrofit service for the user, order and feedback
 * endpoints, over a static HttpClientBuilder that the static block seeds with one
 * RequestInterceptor. The first getApi call sets 15-second timeouts, adds RetryPolicy and then a
 * LoggingInterceptor, and builds the client. After that the cached api is returned without
 * touching the builder again.
 */
package app.remote;

import app.core.RetrofitBuilder;
import app.listeners2.AuthPayCallback;
import app.net.RequestInterceptor;
import fe.HttpClient;
import fe.HttpClientBuilder;
import app.logging.LoggingInterceptor;
import retrofit2.converter.gson.GsonConverterFactory;
import x5.ApiConverterFactory;

import java.util.concurrent.TimeUnit;

public abstract class ApiClient2 {

    public static final HttpClientBuilder client;
    public static LogApiService api;
    public static LogApiService fallbackApi;

    static {
        HttpClient build = new HttpClient();
        HttpClientBuilder builder = new HttpClientBuilder(build);
        builder.interceptors.add(new RequestInterceptor(5));
        client = builder;
    }

    public static LogApiService getApi() {
        if (api != null) {
            return api;
        }
        LoggingInterceptor retryInterceptor = new LoggingInterceptor(new ApiConverterFactory(23));
        retryInterceptor.level = 2;
        client.connectTimeout(15L, TimeUnit.SECONDS);
        client.readTimeout(15L, TimeUnit.SECONDS);
        client.writeTimeout(15L, TimeUnit.SECONDS);
        // With a 500 ms base, an 8000 ms cap and 3 retries, a call failing with IOException is
        // tried up to four times before the last error is thrown.
        client.interceptors.add(new RetryPolicy(500L, 8000L, 3));
        client.retryOnConnectionFailure = false;
        client.connectionPool = new AuthPayCallback(0, 1L, TimeUnit.SECONDS);
        client.interceptors.add(retryInterceptor);
        HttpClient build = new HttpClient(client);
        RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
        retrofitBuilder.client = build;
        retrofitBuilder.baseUrl("https://account.vendor.example");
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        api = (LogApiService) retrofitBuilder.build().create(LogApiService.class);
        return api;
    }

}
