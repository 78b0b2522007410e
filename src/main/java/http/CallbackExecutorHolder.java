package http;

import java.util.concurrent.Executor;

import app.ai.BackgroundTask;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;
import app.viewmodel.MultiResultCallback;
import futures.SettableFuture;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An ApiCall over a Retrofit call whose outcome reaches the callback on the callback executor
 * (BackgroundTask modes 4 and 5, which find this call as the relay's delegate). executor is the
 * call's pending outcome: once cancelled, a response that still arrives is delivered as a
 * "Canceled" failure.
 */
public final class CallbackExecutorHolder<T> implements ApiCall<T> {
    public final Call<T> delegate;
    public final Executor callbackExecutor;
    public final SettableFuture executor = new SettableFuture();

    public CallbackExecutorHolder(Call<T> delegate, Executor callbackExecutor) {
        this.delegate = delegate;
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public void enqueue(ApiCallback<T> callback) {
        final MultiResultCallback relay = new MultiResultCallback(this, -1, callback);
        delegate.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                ApiResponse<T> apiResponse = new ApiResponse<>(new HttpResponse(response.raw()), response.body());
                callbackExecutor.execute(new BackgroundTask(relay, callback, apiResponse, 4));
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callbackExecutor.execute(new BackgroundTask(relay, callback, t, 5));
            }
        });
    }

    /** As above for a plain Retrofit callback, which gets the Retrofit call and response. */
    @Override
    public void enqueue(Callback<T> callback) {
        delegate.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                callbackExecutor.execute(() -> {
                    if (executor.isCancelled()) {
                        callback.onFailure(call, new java.io.IOException("Canceled"));
                    } else {
                        callback.onResponse(call, response);
                    }
                });
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callbackExecutor.execute(() -> callback.onFailure(call, t));
            }
        });
    }

    @Override
    public void cancel() {
        executor.cancel(true);
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return executor.isCancelled() || delegate.isCanceled();
    }
}
