/*
 * Handles replies to two registration requests, split by kind: 0 for sending a verification code
 * and any other value for registering the account. A() receives a response. When its a() is true,
 * the body b is cast to CommonResponse and its error code picks the dialog; otherwise a generic
 * failure dialog is shown. r() receives a Throwable and shows the same generic failure text for
 * its kind. Only the code branch changes getCodeButton and starts the activity's countDownTimer.
 */
package app.listeners;

import com.garnelix.audio.R;
import com.garnelix.audio.data.ResponseCode;
import com.garnelix.audio.data.response.CommonResponse;
import com.garnelix.audio.ui.RegisterActivity;
import com.selviro.lib.util.LogUtil;
import app.dispatch2.BluetoothHolder;
import app.databinding.RegisterBinding;

public final class RegisterCallback implements ve.g_2 {

    public final int kind;
    public final RegisterActivity activity;

    public RegisterCallback(RegisterActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void A(ve.d_2 call, ve.q0_2 response) {
        int i = this.kind;
        RegisterActivity activity = this.activity;
        // Value given to getCodeButton after a nonzero error code; only code 2014 changes it to
        // false.
        boolean enabled = true;
        switch (i) {
            case 0:
                // When a() is false the body is not read, and the button is re-enabled so the user
                // can ask again.
                if (response.a()) {
                    CommonResponse commonResponse = (CommonResponse) response.b;
                    int defaultState = RegisterActivity.DEFAULT_STATE;
                    LogUtil.info(activity.tag, "sendVerifyCode = " + commonResponse);
                    // If a() is true but the body is null, the failure dialog is shown and the code
                    // button is re-enabled.
                    if (commonResponse != null) {
                        int errorCode = commonResponse.getErrorCode();
                        // On error code 0 the button is disabled and countDownTimer is started.
                        // Any nonzero code is shown as the text ResponseCode.getCodeString gives
                        // for it, e.g. 5 re-enables the button.
                        if (errorCode == 0) {
                            ((RegisterBinding) activity.presenter).getCodeButton.setEnabled(false);
                            activity.countDownTimer.start();
                            activity.showResultDialog(true, activity.getString(R.string.get_vcode_success), null);
                        } else {
                            activity.showResultDialog(false, ResponseCode.getCodeString(activity, errorCode), null);
                            RegisterBinding registerBinding = (RegisterBinding) activity.presenter;
                            // error 2014 keeps the button disabled
                            if (commonResponse.getErrorCode() == 2014) {
                                enabled = false;
                            }
                            registerBinding.getCodeButton.setEnabled(enabled);
                        }
                    } else {
                        activity.showResultDialog(false, activity.getString(R.string.get_vcode_failed), null);
                        ((RegisterBinding) activity.presenter).getCodeButton.setEnabled(true);
                    }
                } else {
                    String message = activity.getString(R.string.get_vcode_failed);
                    int defaultState = RegisterActivity.DEFAULT_STATE;
                    activity.showResultDialog(false, message, null);
                    ((RegisterBinding) activity.presenter).getCodeButton.setEnabled(true);
                }
                return;
            default:
                if (response.a()) {
                    CommonResponse commonResponse = (CommonResponse) response.b;
                    int defaultState = RegisterActivity.DEFAULT_STATE;
                    LogUtil.info(activity.tag, "registerUser commonResponse = " + commonResponse);
                    // Only a non-null body with error code 0 counts as success; its dialog gets a
                    // BluetoothHolder built with 12 and this callback as listener.
                    if (commonResponse != null && commonResponse.getErrorCode() == 0) {
                        activity.showResultDialog(true, activity.getString(R.string.register_success), new BluetoothHolder(12, this));
                    } else {
                        // A null body shows the generic register_fail text; a nonzero code shows
                        // its mapped text. Neither case attaches a dialog listener.
                        activity.showResultDialog(false, commonResponse == null ? activity.getString(R.string.register_fail) : ResponseCode.getCodeString(activity, commonResponse.getErrorCode()), null);
                    }
                } else {
                    String message = activity.getString(R.string.register_fail);
                    int defaultState = RegisterActivity.DEFAULT_STATE;
                    activity.showResultDialog(false, message, null);
                }
                return;
        }
    }

    @Override
    public final void r(ve.d_2 call, Throwable t) {
        int i = this.kind;
        RegisterActivity activity = this.activity;
        switch (i) {
            case 0: {
                int defaultState = RegisterActivity.DEFAULT_STATE;
                // The throwable's message goes only to the debug log; the user sees the generic
                // get_vcode_failed text.
                LogUtil.debug(activity.tag, "error = " + t.getMessage());
                activity.showResultDialog(false, activity.getString(R.string.get_vcode_failed), null);
                ((RegisterBinding) activity.presenter).getCodeButton.setEnabled(true);
                return;
            }
            default: {
                // A failed registration has no button to restore here; only the dialog is shown.
                String message = activity.getString(R.string.register_fail);
                int defaultState = RegisterActivity.DEFAULT_STATE;
                activity.showResultDialog(false, message, null);
                return;
            }
        }
    }
}
