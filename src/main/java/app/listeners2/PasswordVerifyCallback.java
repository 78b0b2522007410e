/*
 * Receives network results for the edit-password screen. Action 0 handles the request that sends a
 * verification code, and any other value handles the password change itself. Both branches turn
 * the result into a tip dialog. For the code request, error code 0 also disables the send button,
 * starts the activity's countdown timer and updates the submit colour. A successful change hands a
 * CallbackDispatcher with code 20 to the tip dialog.
 */
package app.listeners2;

import com.garnelix.audio.R;
import com.selviro.ai.data.response.CommonResponse;
import com.garnelix.audio.data.ResponseCode;
import com.selviro.ai.ui.EditPasswordActivity;

import app.audio.FeatureLogger;
import app.callback.CallbackDispatcher;
import databinding.EditPasswordBinding;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

public final class PasswordVerifyCallback implements ApiCallback {

    public final EditPasswordActivity activity;
    public final int action;

    public PasswordVerifyCallback(EditPasswordActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onFailure(ApiCall apiCall, Throwable throwable) {
        EditPasswordActivity activity2;
        String string;
        switch (action) {
            case 0:
                int n = EditPasswordActivity.DEFAULT_CODE;
                // Only the exception message is logged; the user sees a generic failure text.
                String e = throwable.getMessage();
                FeatureLogger.logDebug(activity.tag, "error = " + e);
                activity.showTipDialog(activity.getString(R.string.ai_get_vcode_failed), null);
                return;
            default:
                string = activity.getString(R.string.ai_modification_failed);
                int i = EditPasswordActivity.DEFAULT_CODE;
                activity2 = activity;
                activity2.showTipDialog(string, null);
                return;
        }
    }

    @Override
    public final void onResponse(ApiCall apiCall, ApiResponse apiResponse) {
        if (this.action != 0) {
            if (apiResponse.isSuccess()) {
                CommonResponse body1 = (CommonResponse) apiResponse.body;
                // Success needs both a body and error code 0. A successful response with a
                // non-zero code has that code mapped to a message by ResponseCode.getCodeString.
                if ((body1 != null) && (body1.getErrorCode() == 0)) {
                    String string = activity.getString(R.string.ai_modification_successful);
                    CallbackDispatcher callbackDispatcher2 = new CallbackDispatcher(20, this);
                    int i = EditPasswordActivity.DEFAULT_CODE;
                    activity.showTipDialog(string, callbackDispatcher2);
                } else {
                    // A successful response with no body shows no dialog at all.
                    if (body1 == null) return;

                    int msgCode = body1.getErrorCode();
                    String code = ResponseCode.getCodeString(activity, msgCode);
                    int n3 = EditPasswordActivity.DEFAULT_CODE;
                    activity.showTipDialog(code, null);
                }
            } else {
                String string3 = activity.getString(R.string.ai_modification_failed);
                int n4 = EditPasswordActivity.DEFAULT_CODE;
                activity.showTipDialog(string3, null);
            }
            return;
        }
        boolean success = apiResponse.isSuccess();
        if (success) {
            CommonResponse obj = (CommonResponse) apiResponse.body;
            int n2 = EditPasswordActivity.DEFAULT_CODE;
            FeatureLogger.logInfo(activity.tag, "sendVerifyCode = " + obj);
            if (obj != null) {
                int n5 = obj.getErrorCode();
                // Only error code 0 counts as sent. Any other code is shown as its mapped text.
                if (n5 == 0) {
                    ((EditPasswordBinding) activity.binding).btnSendCode.setEnabled(false);
                    activity.updateSubmitColor();
                    // The send button is disabled before the timer starts and again after the tip
                    // dialog opens. Each change is followed by updateSubmitColor, so the colour
                    // matches the current state.
                    activity.codeTimer.start();
                    String string4 = activity.getString(R.string.ai_get_vcode_success);
                    activity.showTipDialog(string4, null);
                    ((EditPasswordBinding) activity.binding).btnSendCode.setEnabled(false);
                    activity.updateSubmitColor();
                } else {
                    String codeString = ResponseCode.getCodeString(activity, n5);
                    activity.showTipDialog(codeString, null);
                    // error code 2014 keeps the button disabled
                    ((EditPasswordBinding) activity.binding).submitButton.setEnabled(n5 != 2014);
                    activity.updateSubmitColor();
                }
            }
        } else {
            String string5 = activity.getString(R.string.ai_get_vcode_failed);
            int n9 = EditPasswordActivity.DEFAULT_CODE;
            activity.showTipDialog(string5, null);
            ((EditPasswordBinding) activity.binding).submitButton.setEnabled(true);
            activity.updateSubmitColor();
        }
    }
}
