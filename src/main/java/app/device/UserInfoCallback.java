/*
 * Handles the result of the user-info request. A successful response whose body has error code 0
 * marks the manager logged in and stores the user info. A transport failure marks it logged out.
 */
package app.device;

import com.garnelix.audio.data.response.UserInfoResponse;
import com.selviro.lib.util.LogUtil;

import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

public final class UserInfoCallback implements ApiCallback {

    public final com.bumptech.glide.manager.r_2 manager;

    public UserInfoCallback(com.bumptech.glide.manager.r_2 manager) {
        this.manager = manager;
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse response) {
        LogUtil.info("LoginManager", "getUserInfoFromNet response = " + response);
        // An unsuccessful response, a missing body or a nonzero error code returns without
        // changing the login state, unlike onFailure.
        if (!response.isSuccess()) {
            return;
        }
        UserInfoResponse userInfoResponse = (UserInfoResponse) response.data;
        if (null == userInfoResponse) {
            LogUtil.error("LoginManager", "getUserInfoFromNet error");
            return;
        }
        LogUtil.info("LoginManager", "getUserInfoFromNet info  " + userInfoResponse);
        if (userInfoResponse.getErrorCode() == 0) {
            com.bumptech.glide.manager.r_2 manager = this.manager;
            manager.setLoggedIn(true);
            manager.setUserInfo(userInfoResponse.getData().getUserInfo());
        }
    }

    @Override
    public final void onFailure(ApiCall call, Throwable t) {
        LogUtil.error("LoginManager", "getUserInfoFromNet error");
        manager.setLoggedIn(false);
    }
}
