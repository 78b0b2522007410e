/*
 * Handles clicks on the password-retrieval screen, picked by action. Action 0 opens the
 * country-code dialog. Action 1 checks the account and requests a verification code. Any other
 * action checks the whole form and submits the reset. A failed check ends in a tip dialog and
 * sends nothing. A request goes only through the activity's view model, with a
 * RetrievePasswordCallback whose kind matches it: 0 for the code and 1 for the reset.
 */
package app.listeners2;

import android.view.View;

import com.garnelix.audio.R;
import com.selviro.ai.ui.RetrievePasswordActivity;
import dialog.CountryCodeDialog;
import app.databinding.RetrievePasswordBinding;
import app.util.ActivityContextHelper;

public final class RetrievePasswordClickListener implements View.OnClickListener {

    public final int action;
    public final RetrievePasswordActivity activity;

    public RetrievePasswordClickListener(RetrievePasswordActivity activity, int action) {

        this.action = action;
        this.activity = activity;

    }

    @Override
    public final void onClick(View v) {
        RetrievePasswordActivity activity1 = null;
        switch (action) {
            case 0:
                activity1 = activity;
                // The dialog is created once, on first use, and kept in inputState. The isAdded
                // check keeps it from being shown twice, and its callback is attached again before
                // each show.
                if (activity1.inputState == null) {
                    activity1.inputState = new CountryCodeDialog();
                }

                if (!activity1.inputState.isAdded()) {
                    activity1.inputState.callback = new app.listeners2.CallbackDispatcher(15, activity1);
                    activity1.inputState.show(activity1.p(), activity1.tag);
                }
                break;
            case 1:
                activity1 = activity;
                int stateIdle = RetrievePasswordActivity.STATE_IDLE;
                String account = String.valueOf(((RetrievePasswordBinding) activity1.binding).etAccount.getText());
                // The code request sends the fixed type value "2" and a numeric value derived from
                // the app language, along with the area code text and the account.
                String type = String.valueOf(2);
                String r = String.valueOf(com.google.android.material.textfield.e_2.phoneCountryCode(ActivityContextHelper.getLanguage(activity1)));
                String tools = String.valueOf(((RetrievePasswordBinding) activity1.binding).tvAreaCode.getText());
                // When e_2.L(account) is true, an input prompt is shown, and usePhone picks its
                // wording: phone-or-email when set, email-only otherwise.
                if (com.google.android.material.textfield.e_2.L(account)) {
                    if (activity1.usePhone) {
                        activity1.showTipDialog(activity1.getString(R.string.please_input_phone_or_email), null);
                    } else {
                        activity1.showTipDialog(activity1.getString(R.string.ai_please_input_email), null);
                    }
                } else {
                    // The account must match either the email pattern or exactly eleven digits.
                    // usePhone only picks the wording of the error, not which pattern applies, so
                    // an email passes even with usePhone set, and an 11-digit number passes
                    // without it.
                    if (!com.google.android.material.textfield.e_2.matchesRegex(account,
                            "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$") &&
                            !com.google.android.material.textfield.e_2.matchesRegex(account, "^\\d{11}$")) {
                        if (activity1.usePhone) {
                            activity1.showTipDialog(activity1.getString(R.string.phone_or_email_format_error), null);
                        } else {
                            activity1.showTipDialog(activity1.getString(R.string.ai_email_format_error), null);
                        }
                    } else {
                        ((RetrievePasswordBinding) activity1.binding).tvGetVcode.setEnabled(false);
                        activity1.updateGetVcodeColor();
                        // The button was disabled just before this call, and
                        // RetrievePasswordCallback kind 0 decides whether it is enabled again.
                        activity1.viewModel.loginByPassword(tools, account, type, r, new RetrievePasswordCallback(activity1, 0));
                    }
                }
                break;
            default:
                activity1 = activity;
                int idleState = RetrievePasswordActivity.STATE_IDLE;
                String text = String.valueOf(((RetrievePasswordBinding) activity1.binding).tvAreaCode.getText());
                String string = String.valueOf(((RetrievePasswordBinding) activity1.binding).etAccount.getText());
                String string1 = String.valueOf(((RetrievePasswordBinding) activity1.binding).etVcode.getText());
                String pwd = String.valueOf(((RetrievePasswordBinding) activity1.binding).etPassword.getText());
                String pwdAgain = String.valueOf(((RetrievePasswordBinding) activity1.binding).etPasswordAgain.getText());
                // The checks run in a fixed order and stop at the first failure: e_2.L on the
                // account, the account format, the password format, the confirmation format,
                // equality of the two, and then the code.
                if (com.google.android.material.textfield.e_2.L(string)) {
                    if (activity1.usePhone) {
                        activity1.showTipDialog(activity1.getString(R.string.please_input_phone_or_email), null);
                    } else {
                        activity1.showTipDialog(activity1.getString(R.string.ai_please_input_email), null);
                    }
                } else if (!com.google.android.material.textfield.e_2.matchesRegex(string,
                        "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$") &&
                        !com.google.android.material.textfield.e_2.matchesRegex(string, "^\\d{11}$")) {
                    if (activity1.usePhone) {
                        activity1.showTipDialog(activity1.getString(R.string.phone_or_email_format_error), null);
                    } else {
                        activity1.showTipDialog(activity1.getString(R.string.ai_email_format_error), null);
                    }
                } else if (!com.google.android.material.textfield.e_2.matchesRegex(pwd, "^[^\\s]{6,16}$")) {
                    activity1.showTipDialog(activity1.getString(R.string.ai_password_format_error), null);
                } else if (!com.google.android.material.textfield.e_2.matchesRegex(pwdAgain, "^[^\\s]{6,16}$")) {
                    activity1.showTipDialog(activity1.getString(R.string.ai_password_format_error), null);
                } else if (!pwd.equals(pwdAgain)) {
                    activity1.showTipDialog(activity1.getString(R.string.ai_password_inconsistency), null);
                } else if (com.google.android.material.textfield.e_2.L(string1) || string1.length() < 4) {
                    activity1.showTipDialog(activity1.getString(R.string.ai_vcode_format_error), null);
                } else {
                    // The reset request sends the area code, account, code and password in that
                    // order, and the confirmation value is not sent.
                    activity1.viewModel.loginByCode(text, string, string1, pwd, new RetrievePasswordCallback(activity1, 1));
                }
        }
    }
}
