package app.viewmodel;

import com.selviro.ai.data.response.CommonResponse;

import app.app.CommonUtils;
import app.audio.FeatureLogger;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;
import app.viewmodel2.LoginViewModel;
import app.viewmodel2.UserCallback;

/**
 * Reply to an account request of the AI profile screen (kind 2, the only kind created: deleting the
 * account). Success (error code 0) ends the local login and tells callback onSuccess with the
 * response; anything else tells onFail.
 */
@SuppressWarnings("rawtypes")
public final class ViewModelTask implements ApiCallback {
    public final LoginViewModel viewModel;
    public final int kind;
    public final UserCallback callback;

    public ViewModelTask(LoginViewModel viewModel, int kind, UserCallback callback) {
        this.viewModel = viewModel;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
        FeatureLogger.logInfo("UserViewModel", "logoff " + response);
        CommonResponse body = response.isSuccessful() ? (CommonResponse) response.body : null;
        if (body == null || body.getErrorCode() != 0) {
            callback.onFail();
            return;
        }
        CommonUtils.nullTracker.setLoggedIn(false);
        callback.onSuccess(body);
    }

    @Override
    public void onFailure(ApiCall call, Throwable t) {
        FeatureLogger.logInfo("UserViewModel", "logoff " + t);
        callback.onFail();
    }
}
