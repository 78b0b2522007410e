package api;

import retrofit2.Call;
import retrofit2.Callback;

/** One pending API request: the Retrofit call it runs. */
public final class ApiRequest {
    public final Call call;

    public ApiRequest(Call call) {
        this.call = call;
    }

    /** Runs the request in the background; the callback hears the response or the failure. */
    public final void enqueue(Callback callback) {
        this.call.enqueue(callback);
    }

    public final void cancel() {
        this.call.cancel();
    }
}
