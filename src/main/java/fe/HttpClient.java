package fe;

import androidx.appcompat.widget.u_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import http.HttpResponse;
import ke.Chain;
import okhttp3.OkHttpClient;

/**
 * The app's HTTP client: an OkHttp client built from an HttpClientBuilder, whose fe.Interceptor
 * entries run inside OkHttp's interceptor chain.
 */
public class HttpClient extends OkHttpClient {
    /** The interceptors as the builder listed them. */
    final List<Object> appInterceptors;

    public HttpClient() {
        super(new OkHttpClient.Builder().addInterceptor(app.net.ServerRedirect.INSTANCE));
        appInterceptors = Collections.emptyList();
    }

    public HttpClient(HttpClientBuilder builder) {
        super(withInterceptors(builder));
        appInterceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
    }

    private static OkHttpClient.Builder withInterceptors(HttpClientBuilder builder) {
        OkHttpClient.Builder b = builder.toOkHttp();
        for (Object interceptor : builder.interceptors) {
            if (interceptor instanceof okhttp3.Interceptor) {
                b.addInterceptor((okhttp3.Interceptor) interceptor);
            } else if (interceptor instanceof Interceptor) {
                b.addInterceptor(adapt((Interceptor) interceptor));
            } else {
                throw new IllegalArgumentException("Not an interceptor: " + interceptor);
            }
        }
        return b.addInterceptor(app.net.ServerRedirect.INSTANCE);
    }

    /** Runs an fe.Interceptor as an OkHttp interceptor. */
    private static okhttp3.Interceptor adapt(Interceptor interceptor) {
        return okChain -> {
            Chain chain = new Chain(new u_2(okChain.request()),
                    request -> new HttpResponse(okChain.proceed(request.request)));
            return interceptor.intercept(chain).raw;
        };
    }
}
