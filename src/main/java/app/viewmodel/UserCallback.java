/*
 * Turns account-edit responses into ResultCallback outcomes, with type choosing the operation: 0
 * deletes the user, 1 changes the password, 2 the phone, and any other value the email. A missing
 * body or a failed call gives onFail. Deletion reports success only for error code 0. The edit
 * types pass the whole CommonResponse to onSuccess for any error code and only log whether the
 * code was 0.
 */
package app.viewmodel;

import com.garnelix.audio.data.response.CommonResponse;
import com.selviro.lib.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserCallback implements Callback {
    public final int type;
    public final ResultCallback callback;

    public UserCallback(ResultCallback resultCallback, int i) {
        this.type = i;
        this.callback = resultCallback;
    }

    @Override
    public final void onResponse(Call apiCall, Response apiResponse) {
        int i = type;
        ResultCallback resultCallback = callback;
        switch (i) {
            case 0:
                LogUtil.info("UserViewModel", "deleteUser " + apiResponse);
                // Retrofit returns a null body for non-2xx responses, so that case also reaches
                // onFail here.
                CommonResponse commonResponse = (CommonResponse) apiResponse.body();
                if (commonResponse == null) {
                    resultCallback.onFail();
                    return;
                }
                LogUtil.info("UserViewModel", "deleteUser response " + commonResponse);
                // Deletion succeeds only with error code 0. e_2.earbudUserPrefs.logOutEarbudUser() runs before the caller hears
                // of success.
                if (commonResponse.getErrorCode() == 0) {
                    com.google.android.material.textfield.e_2.earbudUserPrefs.logOutEarbudUser();
                    resultCallback.onSuccess(Boolean.TRUE);
                    return;
                }
                // A non-zero error code on deletion fails without logging the user out.
                resultCallback.onFail();
                return;
            case 1:
                LogUtil.info("UserViewModel", "editPassword " + apiResponse);
                CommonResponse commonResponse2 = (CommonResponse) apiResponse.body();
                if (commonResponse2 == null) {
                    resultCallback.onFail();
                    return;
                }
                // onSuccess receives the response before the code is checked, so callers must read
                // getErrorCode themselves; the code only chooses between the info log and the
                // error log.
                resultCallback.onSuccess(commonResponse2);
                if (commonResponse2.getErrorCode() == 0) {
                    LogUtil.info("UserViewModel", "editPassword SUCCESS " + commonResponse2.getMessage());
                    return;
                }
                LogUtil.error("UserViewModel", "editPassword error " + commonResponse2.getMessage());
                return;
            case 2:
                LogUtil.info("UserViewModel", "editPhone " + apiResponse);
                CommonResponse commonResponse3 = (CommonResponse) apiResponse.body();
                if (commonResponse3 == null) {
                    resultCallback.onFail();
                    return;
                }
                // Same rule as the password edit: any parsed body is handed to onSuccess.
                resultCallback.onSuccess(commonResponse3);
                if (commonResponse3.getErrorCode() == 0) {
                    LogUtil.info("UserViewModel", "editPhone SUCCESS " + commonResponse3.getMessage());
                    return;
                }
                LogUtil.error("UserViewModel", "editPhone error " + commonResponse3.getMessage());
                return;
            default:
                LogUtil.info("UserViewModel", "editEmail " + apiResponse);
                CommonResponse commonResponse4 = (CommonResponse) apiResponse.body();
                if (commonResponse4 == null) {
                    resultCallback.onFail();
                    return;
                }
                // Email edits, made with type 3 or any unlisted type, follow the same rule.
                resultCallback.onSuccess(commonResponse4);
                if (commonResponse4.getErrorCode() == 0) {
                    LogUtil.info("UserViewModel", "editEmail SUCCESS " + commonResponse4.getMessage());
                    return;
                }
                LogUtil.error("UserViewModel", "editEmail error " + commonResponse4.getMessage());
                return;
        }
    }

    @Override
    public final void onFailure(Call apiCall, Throwable th) {
        // Every type logs the throwable under its operation's name and then calls onFail; no type
        // retries.
        switch (type) {
            case 0:
                LogUtil.info("UserViewModel", "deleteUser " + th);
                callback.onFail();
                return;
            case 1:
                LogUtil.info("UserViewModel", "editPassword " + th);
                callback.onFail();
                return;
            case 2:
                LogUtil.info("UserViewModel", "editPhone " + th);
                callback.onFail();
                return;
            default:
                LogUtil.info("UserViewModel", "editEmail " + th);
                callback.onFail();
                return;
        }
    }
}
