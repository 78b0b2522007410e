/*
 * Handles the reply to a user-info fetch and keeps the logged-in flag in CommonUtils.nullTracker
 * in step with it. Only a successful HTTP reply whose body has error code 0 counts as logged in;
 * the user info then goes to onSuccess and is stored. Every other outcome, including a transport
 * failure, calls onFail and clears the flag.
 */
package app.viewmodel2;

import com.selviro.ai.data.response.UserInfoResponse;

import app.app.CommonUtils;
import app.audio.FeatureLogger;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

public final class UserInfoCallback implements ApiCallback {
    public final UserCallback callback;

    public UserInfoCallback(UserCallback userInfoLoadCallback) {
        this.callback = userInfoLoadCallback;
    }

    @Override // app.network.ApiCallback
    public final void onFailure(ApiCall apiCall, Throwable th) {
        FeatureLogger.logInfo("UserViewModel", "getUserInfo onFailure" + th);
        CommonUtils.nullTracker.setLoggedIn(false);
        this.callback.onFail();
    }

    @Override // app.network.ApiCallback
    public final void onResponse(ApiCall apiCall, ApiResponse apiResponse) {
        FeatureLogger.logInfo("UserViewModel", "getUserInfo " + apiResponse);
        boolean isSuccessful = apiResponse.isSuccessful();
        com.bumptech.glide.manager.r_2 userPrefs = CommonUtils.nullTracker;
        if (isSuccessful) {
            UserInfoResponse userInfoResponse = (UserInfoResponse) apiResponse.body;
            if (userInfoResponse == null) {
                this.callback.onFail();
                userPrefs.setLoggedIn(false);
                return;
            } else if (userInfoResponse.getErrorCode() != 0) {
                this.callback.onFail();
                FeatureLogger.logInfo("UserViewModel", "getUserInfo " + userInfoResponse.getMessage());
                userPrefs.setLoggedIn(false);
                return;
            } else {
                // The callback runs before the flag and user info are stored, so a callback that
                // reads them synchronously sees the previous values.
                this.callback.onSuccess(userInfoResponse.getData().getUserInfo());
                userPrefs.setLoggedIn(true);
                userPrefs.setAiUserInfo(userInfoResponse.getData().getUserInfo());
                return;
            }
        }
        // Reached only for an unsuccessful HTTP status.
        this.callback.onFail();
        userPrefs.setLoggedIn(false);
    }
}
