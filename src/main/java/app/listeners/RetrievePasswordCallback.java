/*
 * Handles replies to the two password-recovery requests, split by kind. Kind 0 is for the
 * verification code sent by RetrievePasswordClickListener kind 0, and any other value is for the
 * reset sent by its default branch. A() reads the body b as a CommonResponse only when a() is true
 * and turns its error code into a dialog. r() receives a Throwable and shows the generic failure
 * text. Only the code branch sets getCodeButton, and it starts the activity's countDownTimer on
 * error code 0.
 */
package app.listeners;

import com.garnelix.audio.R;
import com.garnelix.audio.data.ResponseCode;
import com.garnelix.audio.data.response.CommonResponse;
import com.garnelix.audio.ui.RetrievePasswordActivity;
import com.selviro.lib.util.LogUtil;
import app.dispatch2.ActionDispatcher;
import databinding.RetrievePasswordBinding;

public final class RetrievePasswordCallback implements ve.g_2 {

    public final int kind;
    public final RetrievePasswordActivity activity;

    public RetrievePasswordCallback(RetrievePasswordActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void A(ve.d_2 call, ve.q0_2 response) {
        int i = this.kind;
        RetrievePasswordActivity activity = this.activity;
        switch (i) {
            case 0:
                // When a() is false the body is ignored and the button is re-enabled.
                if (response.a()) {
                    CommonResponse commonResponse = (CommonResponse) response.b;
                    int defaultState = RetrievePasswordActivity.DEFAULT_STATE;
                    LogUtil.info(activity.tag, "sendVerifyCode = " + commonResponse);
                    // If the body is null, the failure dialog is shown and the button, disabled by
                    // the click that sent the request, is re-enabled.
                    if (commonResponse != null) {
                        int errorCode = commonResponse.getErrorCode();
                        // Error code 0 keeps the button disabled and starts countDownTimer. A
                        // nonzero code shows its mapped text and re-enables the button unless the
                        // code is 2014, e.g. 2014 leaves it disabled while 5 enables it.
                        if (errorCode == 0) {
                            ((RetrievePasswordBinding) activity.presenter).getCodeButton.setEnabled(false);
                            activity.countDownTimer.start();
                            activity.showResultDialog(true, activity.getString(R.string.get_vcode_success), null);
                        } else {
                            activity.showResultDialog(false, ResponseCode.getCodeString(activity, errorCode), null);
                            ((RetrievePasswordBinding) activity.presenter).getCodeButton.setEnabled(errorCode != 2014);
                        }
                    } else {
                        activity.showResultDialog(false, activity.getString(R.string.get_vcode_failed), null);
                        ((RetrievePasswordBinding) activity.presenter).getCodeButton.setEnabled(true);
                    }
                } else {
                    String message = activity.getString(R.string.get_vcode_failed);
                    int defaultState = RetrievePasswordActivity.DEFAULT_STATE;
                    activity.showResultDialog(false, message, null);
                    ((RetrievePasswordBinding) activity.presenter).getCodeButton.setEnabled(true);
                }
                return;
            default:
                if (response.a()) {
                    CommonResponse commonResponse = (CommonResponse) response.b;
                    // Anything but a non-null body with code 0 is a failure: a null body uses the
                    // retrieve_password_fail text, and a nonzero code uses its mapped text.
                    if (commonResponse == null || commonResponse.getErrorCode() != 0) {
                        String codeString = commonResponse == null
                                ? activity.getString(R.string.retrieve_password_fail)
                                : ResponseCode.getCodeString(activity, commonResponse.getErrorCode());
                        int defaultState = RetrievePasswordActivity.DEFAULT_STATE;
                        activity.showResultDialog(false, codeString, null);
                    } else {
                        String message = activity.getString(R.string.retrieve_password_success);
                        // Only the success dialog gets a listener, an ActionDispatcher built with
                        // 20 and this callback; failure dialogs get null.
                        ActionDispatcher dispatcher = new ActionDispatcher(20, this);
                        int defaultState = RetrievePasswordActivity.DEFAULT_STATE;
                        activity.showResultDialog(true, message, dispatcher);
                    }
                } else {
                    String message = activity.getString(R.string.retrieve_password_fail);
                    int defaultState = RetrievePasswordActivity.DEFAULT_STATE;
                    activity.showResultDialog(false, message, null);
                }
                return;
        }
    }

    @Override
    public final void r(ve.d_2 call, Throwable t) {
        int i = this.kind;
        RetrievePasswordActivity activity = this.activity;
        switch (i) {
            case 0: {
                int defaultState = RetrievePasswordActivity.DEFAULT_STATE;
                // The throwable's message goes only to the debug log; the button is re-enabled as
                // in the other failure branches.
                LogUtil.debug(activity.tag, "error = " + t.getMessage());
                activity.showResultDialog(false, activity.getString(R.string.get_vcode_failed), null);
                ((RetrievePasswordBinding) activity.presenter).getCodeButton.setEnabled(true);
                return;
            }
            default: {
                // A failed reset changes no button; it only shows the generic failure text.
                String message = activity.getString(R.string.retrieve_password_fail);
                int defaultState = RetrievePasswordActivity.DEFAULT_STATE;
                activity.showResultDialog(false, message, null);
                return;
            }
        }
    }
}
