/*
 * Handles the two network replies on the register screen: sending a verification code (mode 0) and
 * registering (any other mode). A reply must pass both apiResponse.isSuccess() and a body error
 * code of 0 to count as success. For the code request, success disables the get-code button,
 * starts the countdown and shows a tip. A server error shows its mapped message and re-enables the
 * button unless the code is 2014. Transport failure re-enables it. updateGetVcodeColor is called
 * after every change to the button's enabled state. A successful registration shows a tip whose
 * dismissal is routed through CallbackDispatcher.
 */
package app.listeners2;

import com.garnelix.audio.R;
import com.selviro.ai.data.response.CommonResponse;
import com.garnelix.audio.data.ResponseCode;
import com.selviro.ai.ui.RegisterActivity;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;
import app.audio.FeatureLogger;
import bindings.RegisterBinding;

/**
 * 发送验证码回调
 * 注册回调
 */
public final class RegisterCallback implements ApiCallback {
    /**
     * 0 for the verification-code request, any other value for registration.
     */
    public final int mode;
    public final RegisterActivity activity;

    public RegisterCallback(RegisterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse apiResponse) {
        RegisterActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Transport-level success only; the business result is the body's error code
                // checked below.
                if (apiResponse.isSuccess()) {
                    CommonResponse response = (CommonResponse) apiResponse.data;
                    FeatureLogger.logInfo(activity.tag, "sendVerifyCode = " + response);
                    // A null body only gets logged; no dialog appears and the button keeps its
                    // current state.
                    if (response != null) {
                        final int errorCode = response.getErrorCode();
                        if (errorCode == 0) {
                            ((RegisterBinding) activity.binding).getVcodeButton.setEnabled(false);
                            activity.updateGetVcodeColor();
                            // Started only after the button is disabled; the countdown is assumed
                            // to re-enable it.
                            activity.countDownTimer.start();
                            activity.showTipDialog(activity.getString(R.string.ai_get_vcode_success), null);
                        } else {
                            // The message comes from ResponseCode for the specific error code.
                            activity.showTipDialog(ResponseCode.getCodeString(activity, errorCode), null);
                            ((RegisterBinding) activity.binding).getVcodeButton.setEnabled(response.getErrorCode() != 2014);
                            activity.updateGetVcodeColor();
                        }
                    }
                } else {
                    activity.showTipDialog(activity.getString(R.string.ai_get_vcode_failed), null);
                    ((RegisterBinding) activity.binding).getVcodeButton.setEnabled(true);
                    activity.updateGetVcodeColor();
                }
                break;
            default:
                if (apiResponse.isSuccess()) {
                    CommonResponse response = (CommonResponse) apiResponse.data;
                    FeatureLogger.logInfo(activity.tag, "registerUser commonResponse = " + response);
                    if (response != null && response.getErrorCode() == 0) {
                        // Dismissing this tip is handed to CallbackDispatcher, which is given this
                        // callback.
                        activity.showTipDialog(activity.getString(R.string.ai_register_success), new CallbackDispatcher(14, this));
                    } else {
                        // A null body falls back to the generic failure text; otherwise the error
                        // code is mapped.
                        activity.showTipDialog(response == null ? activity.getString(R.string.ai_register_fail) : ResponseCode.getCodeString(activity, response.getErrorCode()), null);
                    }
                } else {
                    activity.showTipDialog(activity.getString(R.string.ai_register_fail), null);
                }
                break;
        }
    }

    @Override
    public final void onFailure(ApiCall call, Throwable t) {
        RegisterActivity activity = this.activity;
        switch (mode) {
            case 0:
                FeatureLogger.logDebug(activity.tag, "error = " + t.getMessage());
                activity.showTipDialog(activity.getString(R.string.ai_get_vcode_failed), null);
                ((RegisterBinding) activity.binding).getVcodeButton.setEnabled(true);
                activity.updateGetVcodeColor();
                break;
            default:
                activity.showTipDialog(activity.getString(R.string.ai_register_fail), null);
                break;
        }
    }
}
