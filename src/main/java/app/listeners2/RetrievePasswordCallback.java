/*
 * Handles the responses for the password-retrieval screen's two requests, picked by kind: 0 for
 * the verification-code request and any other kind for the password reset. r receives a Throwable
 * and shows a failure tip. A receives the finished call, checks input.a() and then the
 * CommonResponse error code, and shows a tip for every outcome. For kind 0 it also sets whether
 * the get-code button is enabled and refreshes its colour, and it starts the countdown timer on
 * success.
 */
package app.listeners2;

import com.garnelix.audio.R;
import com.selviro.ai.data.response.CommonResponse;
import com.garnelix.audio.data.ResponseCode;
import com.selviro.ai.ui.RetrievePasswordActivity;
import app.audio.FeatureLogger;
import app.callback.CallbackDispatcher;
import app.databinding.RetrievePasswordBinding;

public final class RetrievePasswordCallback implements ve.g_2 {
    public final int kind;
    public final RetrievePasswordActivity activity;

    public RetrievePasswordCallback(RetrievePasswordActivity activity, int kind)  {

        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void r(ve.d_2 call, Throwable t) {
        switch (this.kind) {
            case 0:
                int stateIdle = RetrievePasswordActivity.STATE_IDLE;

                // Only kind 0 logs the throwable's message. In both kinds the get-code button
                // keeps the state it had before the request.
                FeatureLogger.logDebug(activity.tag, "error = " + t.getMessage());

                activity.showTipDialog(activity.getString(R.string.ai_get_vcode_failed), null);

                break;
            default:
                String failText = activity.getString(R.string.ai_retrieve_password_fail);
                int idleState = RetrievePasswordActivity.STATE_IDLE;
                activity.showTipDialog(failText,
                        null);

        }
    }

    @Override
    public final void A(ve.d_2 call, ve.q0_2 input) {
        RetrievePasswordActivity activity01 = null;
        RetrievePasswordActivity activity02 = null;
        switch (this.kind) {
            case 0:
                // When input.a() is false, the failure tip is shown and the get-code button is
                // enabled again so the user can ask for another code.
                if (!input.a()) {
                    String failText = activity.getString(R.string.ai_get_vcode_failed);
                    int stateIdle = RetrievePasswordActivity.STATE_IDLE;
                    activity.showTipDialog(failText, null);
                    ((RetrievePasswordBinding) activity.binding).tvGetVcode.setEnabled(true);
                    activity.updateGetVcodeColor();
                    break;

                } else {
                    final CommonResponse res = (CommonResponse) input.b;
                    int stateIdle = RetrievePasswordActivity.STATE_IDLE;
                    activity02 = activity;
                    FeatureLogger.logInfo(activity02.tag, "sendVerifyCode = " + res);

                    // A null body shows the failure tip and enables the get-code button again.
                    if (res != null) {
                        int code = res.getErrorCode();
                        // Error code 0 means success here. The button is disabled, its colour is
                        // updated and the countdown timer is started before the success tip
                        // appears.
                        if (code == 0) {
                            ((RetrievePasswordBinding) activity02.binding).tvGetVcode.setEnabled(false);
                            activity02.updateGetVcodeColor();
                            activity02.countDownTimer.start();
                            activity02.showTipDialog(activity02.getString(R.string.ai_get_vcode_success), null);
                            ((RetrievePasswordBinding) activity02.binding).tvGetVcode.setEnabled(false);
                            activity02.updateGetVcodeColor();
                        } else {
                            // For any other code, the tip text comes from
                            // ResponseCode.getCodeString. The button is enabled again for every
                            // code except 2014, which leaves it disabled.
                            activity02.showTipDialog(ResponseCode.getCodeString(activity, code), null);
                            ((RetrievePasswordBinding) activity02.binding).tvGetVcode.setEnabled(code != 2014);
                            activity02.updateGetVcodeColor();
                        }
                    } else {
                        activity02.showTipDialog(activity02.getString(R.string.ai_get_vcode_failed), null);
                        ((RetrievePasswordBinding) activity02.binding).tvGetVcode.setEnabled(true);
                        activity02.updateGetVcodeColor();
                    }
                }
                break;
            default:
                if (!input.a()) {
                    String failText = activity.getString(R.string.ai_retrieve_password_fail);
                    int stateIdle = RetrievePasswordActivity.STATE_IDLE;
                    activity02 = activity;
                    activity02.showTipDialog(failText, null);

                } else {
                    final CommonResponse res = (CommonResponse) input.b;
                    // Only a non-null body with error code 0 counts as a reset success. Its tip
                    // carries a CallbackDispatcher built with 27 and this callback, while every
                    // failure tip gets a null listener.
                    if (res != null && res.getErrorCode() == 0) {
                        String successText = activity.getString(R.string.ai_retrieve_password_success);
                        CallbackDispatcher callback = new CallbackDispatcher(27, this);
                        int stateIdle = RetrievePasswordActivity.STATE_IDLE;
                        activity.showTipDialog(successText, callback);

                    } else {
                        // A null body falls back to the generic reset-failure string. A non-null
                        // body with a non-zero code shows the text mapped from that code.
                        String codeString = res == null
                                ? activity.getString(R.string.ai_retrieve_password_fail)
                                : ResponseCode.getCodeString(activity, res.getErrorCode());
                        int stateIdle = RetrievePasswordActivity.STATE_IDLE;
                        activity01 = activity;
                        activity01.showTipDialog(codeString, null);
                    }

                }
        }
    }
}
