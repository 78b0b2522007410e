/*
 * Handles the reply to an avatar image upload. It gives the UserCallback the path from the
 * response data on success, and calls onFail for a transport failure, a null body, a nonzero error
 * code or missing data.
 */
package app.viewmodel2;

import com.selviro.ai.data.response.UploadImageResponse;

import app.audio.FeatureLogger;
import app.listeners2.UserInfoResultCallback;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

public final class UploadPicCallback implements ApiCallback {
    public final UserCallback callback;

    public UploadPicCallback(UserInfoResultCallback userInfoResultCallback) {
        this.callback = userInfoResultCallback;
    }

    @Override // app.network.ApiCallback
    public final void onFailure(ApiCall apiCall, Throwable th) {
        FeatureLogger.logInfo("UserViewModel", "editAvatar " + th);
        this.callback.onFail();
    }

    @Override // app.network.ApiCallback
    public final void onResponse(ApiCall apiCall, ApiResponse apiResponse) {
        FeatureLogger.logInfo("UserViewModel", "uploadPic " + apiResponse);
        UploadImageResponse uploadImageResponse = (UploadImageResponse) apiResponse.body;
        if (uploadImageResponse == null) {
            this.callback.onFail();
            return;
        }
        FeatureLogger.logInfo("UserViewModel", "uploadPic response " + uploadImageResponse);
        if (uploadImageResponse.getErrorCode() != 0) {
            this.callback.onFail();
            return;
        }
        UploadImageResponse.Data data = uploadImageResponse.getData();
        if (data != null) {
            // onSuccess receives a path String here, not a response or Boolean, so the callback
            // has to treat the payload accordingly.
            this.callback.onSuccess(data.getPath());
        } else {
            this.callback.onFail();
        }
    }
}
