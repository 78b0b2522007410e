/*
 * Handles the reply to the user-info request. A successful response with data present and error
 * code 0 marks prefs as logged in and stores the returned user info. A transport failure marks
 * prefs as logged out. Every outcome is logged under the LoginManager tag.
 */
package app.config;

import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;
import com.bumptech.glide.manager.r_2;
import com.selviro.ai.data.response.UserInfoResponse;
import app.audio.FeatureLogger;

public final class UserInfoCallback implements ApiCallback {
    public final r_2 prefs;

    public UserInfoCallback(r_2 prefs) {
        this.prefs = prefs;
    }

    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
        FeatureLogger.logInfo("LoginManager", "getUserInfoFromNet response = " + response);
        // The three early returns leave prefs untouched. Only onFailure calls setLoggedIn(false).
        if (!response.isSuccess()) {
            return;
        }
        Object obj = response.data;
        // The cast comes before the null check; casting null succeeds, so a missing body still
        // reaches the error log below.
        UserInfoResponse userInfoResponse = (UserInfoResponse) obj;
        if (obj == null) {
            FeatureLogger.logError("LoginManager", "getUserInfoFromNet error");
            return;
        }
        FeatureLogger.logInfo("LoginManager", "getUserInfoFromNet info  " + userInfoResponse);
        if (userInfoResponse.getErrorCode() != 0) {
            return;
        }
        r_2 userPrefs = this.prefs;
        // The logged-in flag is set before the user info is stored.
        userPrefs.setLoggedIn(true);
        userPrefs.setAiUserInfo(userInfoResponse.getData().getUserInfo());
    }

    @Override
    public void onFailure(ApiCall call, Throwable th2) {
        FeatureLogger.logError("LoginManager", "getUserInfoFromNet error");
        prefs.setLoggedIn(false);
    }
}
