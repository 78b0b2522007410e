package app.net;

import java.io.IOException;
import java.util.Locale;

import app.config.AppSettings;
import app.config.SettingsHolder;
import app.remote.ApiClient;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers an API client's requests share, by kind: 2 the Azure OpenAI chat API (its
 * api-key); 3 the licence API, 4 the iFlytek API and 5 the account API (the app language, and the
 * signed-in user's id and token while there is a login). Headers a request sets itself are kept.
 */
public final class RequestInterceptor implements Interceptor {
    public final int kind;

    public RequestInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        if (kind == 2) {
            String key = ApiClient.azureKey;
            if (key != null && request.header("api-key") == null) {
                builder.header("api-key", key);
            }
        } else {
            if (request.header("Accept-Language") == null) {
                builder.header("Accept-Language", Locale.getDefault().toLanguageTag());
            }
            AppSettings settings = SettingsHolder.instance;
            if (kind == 5 && settings != null && settings.token != null && !settings.token.isEmpty()) {
                if (request.header("token") == null) {
                    builder.header("token", settings.token);
                }
                if (settings.userId != null && request.header("uid") == null) {
                    builder.header("uid", settings.userId);
                }
            }
        }
        return chain.proceed(builder.build());
    }
}
