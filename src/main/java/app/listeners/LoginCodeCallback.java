/*
 * Handles network results for the code-login screen: action 0 belongs to sending a verification
 * code, and any other action belongs to logging in with that code. Each outcome shows a result
 * dialog through the activity. The send-code branches also decide whether the get-code button is
 * enabled again, because LoginCodeClickListener disables it before sending. A request ends in one
 * of three ways: a transport failure in onFailure, an unsuccessful response, or a successful
 * response whose body carries an error code.
 */
package app.listeners;

import app.dispatch2.ActionDispatcher;
import com.garnelix.audio.R;
import com.garnelix.audio.data.ResponseCode;
import com.garnelix.audio.data.response.CommonResponse;
import com.garnelix.audio.data.response.LoginResponse;
import com.garnelix.audio.ui.LoginCodeActivity;
import com.selviro.lib.util.LogUtil;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

/**
 * 发送验证码与验证码登录请求的回调
 */
public final class LoginCodeCallback implements ApiCallback {
    public final int action;
    public final LoginCodeActivity activity;

    public LoginCodeCallback(LoginCodeActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onFailure(ApiCall call, Throwable t) {
        final LoginCodeActivity activity = this.activity;
        switch (this.action) {
            case 0:
            {
                int i = LoginCodeActivity.DEFAULT_FLAG;
                // The button is enabled again here because the request failed before any countdown
                // was started.
                LogUtil.debug(activity.tag, "error = " + t.getMessage());
                activity.showResultDialog(false, activity.getString(R.string.get_vcode_failed), null);
                activity.presenter.tvGetVcode.setEnabled(true);
                break;
            }
            default:
            {
                int j = LoginCodeActivity.DEFAULT_FLAG;
                // A failed login request needs no button handling; only the failure dialog is
                // shown.
                activity.showResultDialog(false, activity.getString(R.string.login_fail), null);
                break;
            }
        }
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse response) {
        final LoginCodeActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // An unsuccessful response is handled like a network failure: failure dialog, then
                // the button enabled again.
                if (response.isSuccess()) {
                    CommonResponse res0 = (CommonResponse) response.data;
                    int i = LoginCodeActivity.DEFAULT_FLAG;
                    LogUtil.info(activity.tag, "sendVerifyCode = " + res0);
                    // A successful response with a null body shows the failure dialog and re-enables
                    // the button.
                    if (res0 != null) {
                        int code = res0.getErrorCode();

                        // Error code 0 means the code was sent: the button stays disabled and the
                        // countdown starts, so this button cannot send a second request meanwhile.
                        if (code == 0) {
                            activity.presenter.tvGetVcode.setEnabled(false); // 发送验证码成功后禁用按钮
                            activity.countDownTimer.start();

                            activity.showResultDialog(true, activity.getString(R.string.get_vcode_success), null);
                        } else {
                            // The dialog text comes from ResponseCode for that error code, not
                            // from a fixed string.
                            activity.showResultDialog(false, ResponseCode.getCodeString(activity, code), null);
                            // Every nonzero code except 2014 enables the button again, so the user
                            // can retry at once; code 2014 leaves it disabled.
                            activity.presenter.tvGetVcode.setEnabled(res0.getErrorCode() != 2014);
                        }
                    } else {
                        activity.showResultDialog(false, activity.getString(R.string.get_vcode_failed), null);
                        activity.presenter.tvGetVcode.setEnabled(true);
                    }
                } else {
                    int i = LoginCodeActivity.DEFAULT_FLAG;
                    activity.showResultDialog(false, activity.getString(R.string.get_vcode_failed), null);
                    activity.presenter.tvGetVcode.setEnabled(true);
                }
                break;
            default:
                if (response.isSuccess()) {
                    LoginResponse res1 = (LoginResponse) response.data;
                    // Login counts as successful only when the response succeeded, the body is
                    // present and its error code is 0.
                    if (res1 != null && res1.getErrorCode() == 0) {
                        int i = LoginCodeActivity.DEFAULT_FLAG;
                        // Only the success dialog receives an ActionDispatcher holding this
                        // callback; every failure dialog passes null.
                        activity.showResultDialog(true, activity.getString(R.string.login_success),
                                new ActionDispatcher(18, this));

                    } else {
                        int i = LoginCodeActivity.DEFAULT_FLAG;
                        // A body with an error code shows that code's text; a missing body falls
                        // back to the generic login failure string.
                        activity.showResultDialog(false, res1 != null
                                ? ResponseCode.getCodeString(activity, res1.getErrorCode())
                                : activity.getString(R.string.login_fail), null);
                    }
                } else {
                    int j = LoginCodeActivity.DEFAULT_FLAG;
                    activity.showResultDialog(false, activity.getString(R.string.login_fail), null);
                }
                break;
        }
    }
}
