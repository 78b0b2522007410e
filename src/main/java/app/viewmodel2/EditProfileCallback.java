/*
 * Handles the replies to profile edits for one field chosen by kind: 0 phone, 1 email, 2 nickname,
 * and any other value the avatar. On a reply with error code 0, it writes value into the object
 * returned by CommonUtils.nullTracker.p() and stores that object back with setAiUserInfo. A null
 * body or a transport failure always ends in onFail.
 */
package app.viewmodel2;

import com.selviro.ai.data.response.CommonResponse;

import app.app.CommonUtils;
import app.audio.FeatureLogger;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

public final class EditProfileCallback implements ApiCallback {
    public final int kind;
    public final UserCallback callback;
    /**
     * The new field value sent in the request; it is copied into the stored user info only when
     * the server reports error code 0.
     */
    public final String value;

    public EditProfileCallback(UserCallback userCallback, String str, int i) {
        this.kind = i;
        this.callback = userCallback;
        this.value = str;
    }

    @Override // app.network.ApiCallback
    public final void onFailure(ApiCall apiCall, Throwable th) {
        // Every kind ends in onFail; only kinds 0 to 2 log the throwable first.
        switch (this.kind) {
            case 0:
                FeatureLogger.logInfo("UserViewModel", "editPhone " + th);
                this.callback.onFail();
                return;
            case 1:
                FeatureLogger.logInfo("UserViewModel", "editEmail " + th);
                this.callback.onFail();
                return;
            case 2:
                FeatureLogger.logInfo("UserViewModel", "editNickname " + th);
                this.callback.onFail();
                return;
            default:
                this.callback.onFail();
                return;
        }
    }

    @Override // app.network.ApiCallback
    public final void onResponse(ApiCall apiCall, ApiResponse apiResponse) {
        switch (this.kind) {
            case 0:
                FeatureLogger.logInfo("UserViewModel", "editPhone " + apiResponse);
                CommonResponse phoneResponse = (CommonResponse) apiResponse.body;
                if (phoneResponse == null) {
                    this.callback.onFail();
                    return;
                }
                // onSuccess receives the whole response before the error code is checked, so the
                // callback is told of success even for a nonzero code and has to read the code
                // itself to tell a rejection apart.
                this.callback.onSuccess(phoneResponse);
                if (phoneResponse.getErrorCode() == 0) {
                    FeatureLogger.logInfo("UserViewModel", "editPhone SUCCESS " + phoneResponse.getMessage());
                    // The phone value is stored through setUserName.
                    CommonUtils.nullTracker.p().setUserName(this.value);
                    CommonUtils.nullTracker.setAiUserInfo(CommonUtils.nullTracker.p());
                    return;
                }
                FeatureLogger.logError("UserViewModel", "editPhone error " + phoneResponse.getMessage());
                return;
            case 1:
                FeatureLogger.logInfo("UserViewModel", "editEmail " + apiResponse);
                CommonResponse emailResponse = (CommonResponse) apiResponse.body;
                if (emailResponse == null) {
                    this.callback.onFail();
                    return;
                }
                // As with phone, onSuccess gets the raw response whatever its error code is.
                this.callback.onSuccess(emailResponse);
                if (emailResponse.getErrorCode() == 0) {
                    FeatureLogger.logInfo("UserViewModel", "editEmail SUCCESS " + emailResponse.getMessage());
                    CommonUtils.nullTracker.p().setEmail(this.value);
                    CommonUtils.nullTracker.setAiUserInfo(CommonUtils.nullTracker.p());
                    return;
                }
                FeatureLogger.logError("UserViewModel", "editEmail error " + emailResponse.getMessage());
                return;
            case 2:
                FeatureLogger.logInfo("UserViewModel", "editNickname " + apiResponse);
                CommonResponse nicknameResponse = (CommonResponse) apiResponse.body;
                if (nicknameResponse == null) {
                    this.callback.onFail();
                    return;
                }
                // Unlike phone and email, nickname reports Boolean.TRUE only after the stored info
                // is updated, and it turns a nonzero code into onFail.
                if (nicknameResponse.getErrorCode() == 0) {
                    FeatureLogger.logInfo("UserViewModel", "editNickname SUCCESS " + nicknameResponse.getMessage());
                    CommonUtils.nullTracker.p().setNickName(this.value);
                    CommonUtils.nullTracker.setAiUserInfo(CommonUtils.nullTracker.p());
                    this.callback.onSuccess(Boolean.TRUE);
                    return;
                }
                FeatureLogger.logError("UserViewModel", "editNickname error " + nicknameResponse.getMessage());
                this.callback.onFail();
                return;
            default:
                FeatureLogger.logInfo("UserViewModel", "editAvatar " + apiResponse);
                CommonResponse avatarResponse = (CommonResponse) apiResponse.body;
                if (avatarResponse == null) {
                    this.callback.onFail();
                    return;
                }
                FeatureLogger.logInfo("UserViewModel", "editAvatar response " + apiResponse);
                // Like nickname, avatar reports Boolean.TRUE only for error code 0, but it logs
                // nothing when the code is nonzero.
                if (avatarResponse.getErrorCode() == 0) {
                    CommonUtils.nullTracker.p().setIconUrl(this.value);
                    CommonUtils.nullTracker.setAiUserInfo(CommonUtils.nullTracker.p());
                    this.callback.onSuccess(Boolean.TRUE);
                    return;
                }
                this.callback.onFail();
                return;
        }
    }
}
