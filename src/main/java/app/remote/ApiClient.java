/*
 * Lazily builds and caches the AzureOpenAiApi Retrofit service on a static HttpClientBuilder,
 * which the static block seeds with one RequestInterceptor. The API key is read once from Key when
 * the class initialises. The first getApi call adds timeouts and a logger and builds the client;
 * later calls return the cached service.
 */
package app.remote;

import com.selviro.ai.constant.Key;

import app.core.RetrofitBuilder;
import app.net.RequestInterceptor;
import fe.HttpClient;
import fe.HttpClientBuilder;
import app.logging.LoggingInterceptor;
import x5.ApiConverterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public abstract class ApiClient {
    public static final String azureKey = Key.getChatGptAzureKey();
    public static final HttpClientBuilder client;
    public static AzureOpenAiApi api;

    static {
        HttpClient build = new HttpClient();
        HttpClientBuilder builder = new HttpClientBuilder(build);
        builder.interceptors.add(new RequestInterceptor(2));
        client = builder;
    }

    public static AzureOpenAiApi getApi() {
        if (api != null) {
            return api;
        }
        LoggingInterceptor retryInterceptor = new LoggingInterceptor(new ApiConverterFactory(20));
        retryInterceptor.level = 2;
        // Timeouts are 300 seconds, twenty times the 15 used by the license and account clients,
        // and no RetryPolicy is added.
        client.connectTimeout(300L, TimeUnit.SECONDS);
        client.readTimeout(300L, TimeUnit.SECONDS);
        client.writeTimeout(300L, TimeUnit.SECONDS);
        client.interceptors.add(retryInterceptor);
        HttpClient build = new HttpClient(client);
        RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
        retrofitBuilder.client = build;
        retrofitBuilder.baseUrl("https://openai.vendor.example");
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        api = (AzureOpenAiApi) retrofitBuilder.build().create(AzureOpenAiApi.class);
        return api;
    }
}
