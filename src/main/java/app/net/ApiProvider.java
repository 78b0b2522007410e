package app.net;

import com.garnelix.audio.data.response.AdListResponse;
import com.garnelix.audio.data.response.ProductCateListResponse;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds the earbud server's {@link ApiService} once and hands it out. */
public final class ApiProvider {
    public static final String BASE_URL = "http://app.example";
    private static ApiService api;
    private static ApiProvider instance;

    public static synchronized ApiService getApi() {
        if (api == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15L, TimeUnit.SECONDS)
                    .readTimeout(15L, TimeUnit.SECONDS)
                    .writeTimeout(15L, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        // The token the earbud side's login stored (log out clears it).
                        String token = com.google.android.material.textfield.e_2.earbudUserPrefs.token();
                        okhttp3.Request request = chain.request();
                        return chain.proceed(token == null ? request : request.newBuilder().header("token", token).build());
                    })
                    .addInterceptor(ServerRedirect.INSTANCE)
                    .build();
            api = new Retrofit.Builder().baseUrl(BASE_URL).client(client)
                    .callbackExecutor(app.core.RetrofitBuilder.MAIN_THREAD)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
        }
        return api;
    }

    public static synchronized ApiProvider getInstance() {
        if (instance == null) {
            instance = new ApiProvider();
        }
        return instance;
    }

    public ApiService getApiService() {
        return getApi();
    }

    /** Product categories of the publish page. */
    public Call<ProductCateListResponse> getPublishProducts() {
        return getApi().getProductCates();
    }

    /** The shop page's entries. */
    public Call<AdListResponse> getShopProducts() {
        return getApi().getShopAds();
    }
}
