package ve;

import app.network.ApiCall;
import app.network.ApiCallback;

/** A pending API call: k0 runs it in the background and reports to the callback. */
public interface d_2 {
    @SuppressWarnings({"unchecked", "rawtypes"})
    default void k0(ApiCallback callback) {
        ((ApiCall) this).enqueue(callback);
    }
}
