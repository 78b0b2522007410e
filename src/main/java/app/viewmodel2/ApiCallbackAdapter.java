package app.viewmodel2;

import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

/**
 * Hands an API call's outcome on to the screen's callback: a response or a failure reaches
 * callback exactly once; a callback that throws is not retried. Kind 0 (the only kind created, for
 * the third-party login) first stores the session as LoginCallback kind 0 does.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ApiCallbackAdapter implements ApiCallback {
    public final ApiCallback callback;
    public final int kind;
    private boolean delivered;

    public ApiCallbackAdapter(ApiCallback callback, int kind) {
        this.callback = kind == 0 && callback != null ? new LoginCallback(callback, 0) : callback;
        this.kind = kind;
    }

    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
        if (take()) {
            callback.onResponse(call, response);
        }
    }

    @Override
    public void onFailure(ApiCall call, Throwable t) {
        if (take()) {
            callback.onFailure(call, t);
        }
    }

    private synchronized boolean take() {
        if (delivered || callback == null) {
            return false;
        }
        delivered = true;
        return true;
    }
}
