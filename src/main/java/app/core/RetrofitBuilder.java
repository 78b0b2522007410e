package app.core;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Builds the Retrofit instance of one API client: the HTTP client, base URL, converter (and
 * call adapter) factories set by the client, then build().create(Service.class).
 */
public final class RetrofitBuilder {
    /** The HTTP client requests go through (an OkHttp call factory). */
    public Object client;
    private String baseUrl;
    private final List<Object> factories = new ArrayList<>();

    public RetrofitBuilder baseUrl(String url) {
        this.baseUrl = url;
        return this;
    }

    /** A Converter.Factory, or a CallAdapter.Factory for the services' call type. */
    public RetrofitBuilder addConverterFactory(Object factory) {
        if (factory == null) {
            throw new NullPointerException("factory == null");
        }
        factories.add(factory);
        return this;
    }

    public Retrofit build() {
        if (baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
        }
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
        if (client instanceof Call.Factory) {
            builder.callFactory((Call.Factory) client);
        }
        for (Object factory : factories) {
            if (factory instanceof Converter.Factory) {
                builder.addConverterFactory((Converter.Factory) factory);
            }
            if (factory instanceof CallAdapter.Factory) {
                builder.addCallAdapterFactory((CallAdapter.Factory) factory);
            }
        }
        return builder.build();
    }
}
