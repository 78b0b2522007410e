/*
 * Wraps another ApiCallback for account requests: kind 0 is a third-party login, 1 a registration,
 * and any other value a login. The login kinds store the session when the HTTP call succeeds and
 * the body's error code is 0, then always hand the reply to next. Failures are passed on unchanged
 * for every kind.
 */
package app.viewmodel2;

import com.selviro.ai.data.response.LoginResponse;

import app.app.CommonUtils;
import app.audio.FeatureLogger;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

public final class LoginCallback implements ApiCallback {
    public final int kind;
    /**
     * Receives every reply and failure after this wrapper's own handling.
     */
    public final ApiCallback next;

    public LoginCallback(ApiCallback apiCallback, int i) {
        this.kind = i;
        this.next = apiCallback;
    }

    @Override // app.network.ApiCallback
    public final void onFailure(ApiCall apiCall, Throwable th) {
        switch (this.kind) {
            case 0:
                this.next.onFailure(apiCall, th);
                return;
            case 1:
                this.next.onFailure(apiCall, th);
                return;
            default:
                this.next.onFailure(apiCall, th);
                return;
        }
    }

    @Override // app.network.ApiCallback
    public final void onResponse(ApiCall apiCall, ApiResponse apiResponse) {
        switch (this.kind) {
            case 0:
                FeatureLogger.logInfo("UserViewModel", "thirdLogin = " + apiResponse);
                // The logged-in flag, token and user info are written before next runs, so next
                // can already read the new session.
                if (apiResponse.isSuccessful()) {
                    LoginResponse thirdLoginResponse = (LoginResponse) apiResponse.body;
                    FeatureLogger.logInfo("UserViewModel", "thirdLogin data = " + thirdLoginResponse);
                    // A null body or a nonzero error code stores nothing, but the reply is still
                    // forwarded below.
                    if (thirdLoginResponse != null && thirdLoginResponse.getErrorCode() == 0) {
                        com.bumptech.glide.manager.r_2 userPrefs = CommonUtils.nullTracker;
                        userPrefs.setLoggedIn(true);
                        userPrefs.setToken(thirdLoginResponse.getData().getToken());
                        userPrefs.setAiUserInfo(thirdLoginResponse.getData().getUserInfo());
                    }
                }
                this.next.onResponse(apiCall, apiResponse);
                return;
            case 1:
                FeatureLogger.logInfo("UserViewModel", "registerUser response = " + apiResponse);
                // Registration stores no session; it only logs and forwards.
                this.next.onResponse(apiCall, apiResponse);
                return;
            default:
                FeatureLogger.logInfo("UserViewModel", "login = " + apiResponse);
                // Same steps as the third-party branch, with different log text.
                if (apiResponse.isSuccessful()) {
                    LoginResponse loginResponse = (LoginResponse) apiResponse.body;
                    FeatureLogger.logInfo("UserViewModel", "login data = " + loginResponse);
                    if (loginResponse != null && loginResponse.getErrorCode() == 0) {
                        com.bumptech.glide.manager.r_2 prefs = CommonUtils.nullTracker;
                        prefs.setLoggedIn(true);
                        prefs.setToken(loginResponse.getData().getToken());
                        prefs.setAiUserInfo(loginResponse.getData().getUserInfo());
                    }
                }
                this.next.onResponse(apiCall, apiResponse);
                return;
        }
    }
}
