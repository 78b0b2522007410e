/*
 * Reports profile edits to a ResultCallback, with type 0 for the avatar and any other value for
 * the nickname. On error code 0 it writes newValue into the UserInfo held by e_2.earbudUserPrefs
 * and reports success with TRUE. A null body, a non-zero code or a failed call gives onFail.
 */
package app.viewmodel;

import com.garnelix.audio.data.response.CommonResponse;
import com.selviro.ai.data.response.UserInfo;
import com.selviro.lib.util.LogUtil;

import app.bluetooth.upgrade.DialogListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserProfileCallback implements Callback {
    public final int type;
    public final ResultCallback callback;
    public final String newValue;

    /**
     * The DialogListener is stored as the ResultCallback, so it must implement that type; str is
     * the new avatar URL or nickname.
     */
    public UserProfileCallback(DialogListener dialogListener, String str, int i) {
        this.type = i;
        this.callback = dialogListener;
        this.newValue = str;
    }

    @Override
    public final void onFailure(Call apiCall, Throwable th) {
        switch (type) {
            // Avatar failures are reported without logging; nickname failures are logged first.
            case 0:
                callback.onFail();
                return;
            default:
                LogUtil.info("UserViewModel", "editNickname " + th);
                callback.onFail();
                return;
        }
    }

    @Override
    public final void onResponse(Call apiCall, Response apiResponse) {
        com.bumptech.glide.manager.r_2 prefs = com.google.android.material.textfield.e_2.earbudUserPrefs;
        // Non-2xx responses arrive with a null body from Retrofit and take the onFail path.
        switch (type) {
            case 0:
                LogUtil.info("UserViewModel", "editAvatar " + apiResponse);
                CommonResponse commonResponse = (CommonResponse) apiResponse.body();
                if (commonResponse == null) {
                    callback.onFail();
                    return;
                }
                LogUtil.info("UserViewModel", "editAvatar response " + apiResponse);
                if (commonResponse.getErrorCode() == 0) {
                    UserInfo userInfo = prefs.getUserInfo();
                    // If no user info is cached, nothing is updated, but success is still
                    // reported.
                    if (userInfo != null) {
                        userInfo.setIconUrl(newValue);
                    }
                    callback.onSuccess(Boolean.TRUE);
                    return;
                }
                callback.onFail();
                return;
            default:
                LogUtil.info("UserViewModel", "editNickname " + apiResponse);
                CommonResponse commonResponse2 = (CommonResponse) apiResponse.body();
                if (commonResponse2 == null) {
                    callback.onFail();
                    return;
                } else if (commonResponse2.getErrorCode() == 0) {
                    LogUtil.info("UserViewModel", "editNickname SUCCESS " + commonResponse2.getMessage());
                    UserInfo nickUser = prefs.getUserInfo();
                    if (nickUser != null) {
                        nickUser.setNickName(newValue);
                    }
                    callback.onSuccess(Boolean.TRUE);
                    return;
                } else {
                    // Nickname errors log the server message before onFail; avatar errors do not.
                    LogUtil.error("UserViewModel", "editNickname error " + commonResponse2.getMessage());
                    callback.onFail();
                    return;
                }
        }
    }
}
