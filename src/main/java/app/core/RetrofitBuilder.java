package app.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import android.os.Handler;
import android.os.Looper;

import app.network.ApiCall;

import com.google.gson.reflect.TypeToken;

import okhttp3.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Builds the Retrofit instance of one API client: the HTTP client, base URL, converter (and
 * call adapter) factories set by the client, then build().create(Service.class). Service methods
 * that return the app's ApiCall get it through API_CALLS; callbacks arrive on the main thread.
 */
public final class RetrofitBuilder {
    /** Delivers Retrofit callbacks on the main thread, as Retrofit does on a device. */
    public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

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
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).callbackExecutor(MAIN_THREAD);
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
        return builder.addCallAdapterFactory(API_CALLS).build();
    }

    /** Hands a service method's Retrofit call back as an ApiCall of the same body type. */
    static final CallAdapter.Factory API_CALLS = new CallAdapter.Factory() {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != ApiCall.class || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            Type body = getParameterUpperBound(0, (ParameterizedType) returnType);
            // Retrofit's own adapter for Call<body> delivers on the callback executor.
            @SuppressWarnings("unchecked")
            CallAdapter<Object, retrofit2.Call<Object>> calls = (CallAdapter<Object, retrofit2.Call<Object>>)
                    retrofit.nextCallAdapter(this, TypeToken.getParameterized(retrofit2.Call.class, body).getType(), annotations);
            return new CallAdapter<Object, ApiCall<Object>>() {
                @Override
                public Type responseType() {
                    return body;
                }

                @Override
                public ApiCall<Object> adapt(retrofit2.Call<Object> call) {
                    return ApiCall.of(calls.adapt(call));
                }
            };
        }
    };
}
