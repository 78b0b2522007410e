/*
 * Lazily builds and caches a Retrofit LicenseApi over a shared static HttpClientBuilder, and
 * derives a two-value language code from the current locale. The static block seeds the builder
 * with one RequestInterceptor. The first getLicenseApi call sets 15-second timeouts, adds
 * RetryPolicy and then a LoggingInterceptor, and builds the client; later calls return the cached
 * instance.
 */
package app.remote;

import android.os.LocaleList;
import android.text.TextUtils;

import app.util.ActivityContextHelper;
import app.core.RetrofitBuilder;
import app.listeners2.AuthPayCallback;
import app.net.RequestInterceptor;
import fe.HttpClient;
import fe.HttpClientBuilder;
import app.logging.LoggingInterceptor;
import retrofit2.converter.gson.GsonConverterFactory;
import x5.ApiConverterFactory;

import java.util.Locale;

public abstract class AiServiceClient {

    public static final HttpClientBuilder client;
    public static LicenseApi licenseApi;

    static {
        HttpClient build = new HttpClient();
        HttpClientBuilder builder = new HttpClientBuilder(build);
        builder.interceptors.add(new RequestInterceptor(3));
        client = builder;
    }

    public static LicenseApi getLicenseApi() {
        // Returning the cached instance early keeps the shared builder from gaining another
        // RetryPolicy and logger on every call.
        if (licenseApi != null) {
            return licenseApi;
        }
        LoggingInterceptor retryInterceptor = new LoggingInterceptor(new ApiConverterFactory(21));
        retryInterceptor.level = 4;
        client.connectTimeout(15L, java.util.concurrent.TimeUnit.SECONDS);
        client.readTimeout(15L, java.util.concurrent.TimeUnit.SECONDS);
        client.writeTimeout(15L, java.util.concurrent.TimeUnit.SECONDS);
        // RetryPolicy(500, 8000, 3) allows up to four attempts, sleeping about 0.5 s, 1 s and 2 s
        // plus jitter between them.
        client.interceptors.add(new RetryPolicy(500L, 8000L, 3));
        client.retryOnConnectionFailure = false;
        client.connectionPool = new AuthPayCallback(0, 1L, java.util.concurrent.TimeUnit.SECONDS);
        client.interceptors.add(retryInterceptor);
        HttpClient build = new HttpClient(client);
        RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
        retrofitBuilder.client = build;
        retrofitBuilder.baseUrl("https://ai.vendor.example");
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        licenseApi = (LicenseApi) retrofitBuilder.build().create(LicenseApi.class);
        return licenseApi;
    }

    public static String getLanguageCode() {
        Locale s = ActivityContextHelper.getLocale();
        // An empty language falls back to the first system locale; zh-TW yields zh, while any
        // other language, such as fr, yields en.
        if (TextUtils.isEmpty(s.getLanguage())) {
            s = LocaleList.getDefault().get(0);
        }
        if (Locale.CHINESE.getLanguage().equals(s.getLanguage())) {
            return "zh";
        }
        return "en";
    }

}
