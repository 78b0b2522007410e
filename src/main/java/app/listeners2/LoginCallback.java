/*
 * Handles network results for the login screen: kind 0 is the ordinary login, and any other kind
 * is the third-party login started by ThirdLoginCallback. A successful HTTP response whose body
 * has error code 0 optionally opens the home screen and then finishes the activity; every other
 * outcome shows a tip dialog. The tip text comes from ResponseCode for a body's error code, or
 * else from the generic login-failure string followed by a fixed label and either the raw response
 * message or the exception message.
 */
package app.listeners2;

import com.garnelix.audio.R;
import com.selviro.ai.data.response.LoginResponse;
import com.garnelix.audio.data.ResponseCode;
import com.selviro.ai.data.response.UserInfo;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.BindPhoneActivity;
import com.selviro.ai.ui.LoginActivity;
import app.util.ActivityContextHelper;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

public final class LoginCallback implements ApiCallback<LoginResponse> {
    public final int kind;
    public final LoginActivity activity;

    public LoginCallback(LoginActivity loginActivity, int kind) { this.kind = kind; this.activity = loginActivity; }

    @Override
    public final void onResponse(ApiCall call, ApiResponse apiResponse) {
        int h = kind;
        LoginActivity activity = this.activity;
        switch (h) {
            case 0:
                String errorCodeString;
                // Success is checked at two levels: isSuccessful for the HTTP result and errorCode
                // 0 for the server's own result. Both must hold before the activity finishes.
                if (apiResponse.isSuccessful()) {
                    LoginResponse body = (LoginResponse) apiResponse.body;
                    if (body != null && body.getErrorCode() == 0) {
                        // The home screen opens only when autoJumpEnabled is set, but the activity
                        // finishes in either case.
                        if (activity.autoJumpEnabled) {
                            ActivityContextHelper.startActivity(activity, AIHomeActivity.class);
                        }
                        activity.finish();
                        return;
                    }
                    // A null body on a successful response falls back to the generic failure text
                    // instead of a code lookup.
                    errorCodeString = body != null
                            ? ResponseCode.getCodeString(activity, body.getErrorCode())
                            : activity.getString(R.string.ai_login_fail);
                    int flag = LoginActivity.NO_FLAG;
                    activity.showTipDialog(errorCodeString);
                    return;
                }
                // A failed HTTP response shows the generic text, a fixed label for the ordinary
                // login, and the raw response message.
                errorCodeString = activity.getString(R.string.ai_login_fail) + " 登录请求失败 " + apiResponse.raw.message;
                int flag1 = LoginActivity.NO_FLAG;
                activity.showTipDialog(errorCodeString);
                return;
            default:
                String errorCodeString3;
                if (apiResponse.isSuccessful()) {
                    LoginResponse body1 = (LoginResponse) apiResponse.body;
                    if (body1 != null && body1.getErrorCode() == 0) {
                        UserInfo userInfo = body1.getData().getUserInfo();
                        if (activity.autoJumpEnabled) {
                            ActivityContextHelper.startActivity(activity, AIHomeActivity.class);
                        }
                        // When e_2.L reports true for the user name and shouldBindPhone allows it,
                        // the phone-binding screen also opens before the login activity finishes.
                        if (com.google.android.material.textfield.e_2.L(userInfo.getUserName()) && ActivityContextHelper.shouldBindPhone(activity)) {
                            ActivityContextHelper.startActivity(activity, BindPhoneActivity.class);
                        }
                        activity.finish();
                        return;
                    }
                    errorCodeString3 = body1 != null
                            ? ResponseCode.getCodeString(activity, body1.getErrorCode())
                            : activity.getString(R.string.ai_login_fail);
                    int flag2 = LoginActivity.NO_FLAG;
                    activity.showTipDialog(errorCodeString3);
                    return;
                }
                errorCodeString3 = activity.getString(R.string.ai_login_fail) + " 三方登录请求失败 " + apiResponse.raw.message;
                int flag3 = LoginActivity.NO_FLAG;
                activity.showTipDialog(errorCodeString3);
                return;
        }
    }

    @Override
    public final void onFailure(ApiCall call, Throwable th) {
        // Transport errors use the generic text plus a label naming which login failed and the
        // throwable's message.
        int h = kind;
        LoginActivity activity = this.activity;
        switch (h) {
            case 0:
                String description = activity.getString(R.string.ai_login_fail) + " 登录异常 " + th.getMessage();
                int flag3 = LoginActivity.NO_FLAG;
                activity.showTipDialog(description);
                return;
            default:
                String description2 = activity.getString(R.string.ai_login_fail) + " 三方登录异常 " + th.getMessage();
                int flag1 = LoginActivity.NO_FLAG;
                activity.showTipDialog(description2);
                return;
        }
    }
}
