package ve;

import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * API callback under the short names: A gets the response, r the failure. It serves both the
 * Retrofit calls of the earbud services and the app's own ApiCall.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public interface g_2 extends Callback, ApiCallback {
    void A(d_2 call, q0_2 response);

    void r(d_2 call, Throwable t);

    @Override
    default void onResponse(Call call, Response response) {
        A(asCall(call), new q0_2(response.isSuccessful(), response.body()));
    }

    @Override
    default void onFailure(Call call, Throwable t) {
        r(asCall(call), t);
    }

    @Override
    default void onResponse(ApiCall call, ApiResponse response) {
        A(call, new q0_2(response.isSuccessful(), response.body));
    }

    @Override
    default void onFailure(ApiCall call, Throwable t) {
        r(call, t);
    }

    /** The Retrofit call seen as a d_2: k0 runs a fresh copy of it. */
    static d_2 asCall(Call call) {
        return new d_2() {
            @Override
            public void k0(ApiCallback callback) {
                call.clone().enqueue((Callback) callback);
            }
        };
    }
}
