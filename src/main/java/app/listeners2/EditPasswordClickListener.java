/*
 * Drives the password reset screen's clicks by action code. Action 0 opens a country code dialog,
 * which is created on first use and kept in formHelper. Action 1 validates the account and
 * requests a code through loginByPassword. Any other action validates the account, the new
 * password, its confirmation and the code before calling loginByCode. Both network calls reply to
 * a PasswordVerifyCallback, with 0 for the send and 1 for the submit. phoneMode only changes which
 * tip text is shown; the checks are the same in both modes.
 */
package app.listeners2;

import android.view.View;

import databinding.EditPasswordBinding;
import app.util.ActivityContextHelper;
import com.garnelix.audio.R;
import com.google.android.material.textfield.e_2;
import com.selviro.ai.ui.EditPasswordActivity;
import dialog.CountryCodeDialog;

public final class EditPasswordClickListener implements View.OnClickListener {

    public final int action;
    public final EditPasswordActivity activity;

    public EditPasswordClickListener(EditPasswordActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int a = this.action;
        EditPasswordActivity act = this.activity;
        switch(a) {
            case 0:
                // The dialog is created lazily and reused, and the isAdded check stops a second
                // copy from being shown while one is up.
                if (act.formHelper == null) {
                    act.formHelper = new CountryCodeDialog();
                }
                if (!act.formHelper.isAdded()) {
                    // The callback is reassigned to CallbackDispatcher(6, act) before each show.
                    act.formHelper.callback = new CallbackDispatcher(6, act);
                    act.formHelper.show(act.p(), act.tag);
                }
                break;
            case 1: {
                int defaultCode = EditPasswordActivity.DEFAULT_CODE;
                String account = String.valueOf((((EditPasswordBinding)act.binding).etAccount.getText()));
                // Account type is sent as the string "2" here, while the email screen sends "3".
                String accType = String.valueOf(2);
                String countryCode = String.valueOf(e_2.phoneCountryCode(ActivityContextHelper.getLocale(act)));
                String phoneNumber = String.valueOf((((EditPasswordBinding)act.binding).etPhone.getText()));
                if (e_2.L(account)) {
                    if (act.phoneMode) {
                        act.showTipDialog(act.getString(R.string.please_input_phone_or_email), null);
                    } else {
                        act.showTipDialog(act.getString(R.string.ai_please_input_email), null);
                    }
                } else {
                    String EMAIL_REGEX = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
                    if (!e_2.matchesRegex(account, EMAIL_REGEX)
                            && !e_2.matchesRegex(account, "^\\d{11}$")) {
                        if (act.phoneMode) {
                            act.showTipDialog(act.getString(R.string.phone_or_email_format_error), null);
                        } else {
                            act.showTipDialog(act.getString(R.string.ai_email_format_error), null);
                        }
                        return;
                    }

                    ((EditPasswordBinding)act.binding).btnSendCode.setEnabled(false);
                    act.updateSubmitColor();
                    act.viewModel.loginByPassword(phoneNumber, account, accType,
                            countryCode, new PasswordVerifyCallback(act, 0));
                }
                break;
            }
            default: {
                int defaultCode = EditPasswordActivity.DEFAULT_CODE;
                String phoneNumber2 = String.valueOf((((EditPasswordBinding)act.binding).etPhone.getText()));
                String account2 = String.valueOf((((EditPasswordBinding)act.binding).etAccount.getText()));
                String vcode = String.valueOf((((EditPasswordBinding)act.binding).etVcode.getText()));
                String newPassword = String.valueOf((((EditPasswordBinding)act.binding).etNewPassword.getText()));
                String confirmPassword = String.valueOf((((EditPasswordBinding)act.binding).etConfirmPassword.getText()));
                if (e_2.L(account2)) {
                    if (act.phoneMode) {
                        act.showTipDialog(act.getString(R.string.please_input_phone_or_email), null);
                    } else {
                        act.showTipDialog(act.getString(R.string.ai_please_input_email), null);
                    }
                } else {
                    String EMAIL_REGEX = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
                    if (!e_2.matchesRegex(account2, EMAIL_REGEX)
                            && !e_2.matchesRegex(account2, "^\\d{11}$")) {
                        if (act.phoneMode) {
                            act.showTipDialog(act.getString(R.string.phone_or_email_format_error), null);
                        } else {
                            act.showTipDialog(act.getString(R.string.ai_email_format_error), null);
                        }
                        return;
                    }
                    // Passwords must be 6 to 16 characters with no whitespace: "abc123" passes,
                    // while "abc 12" and the 5-character "abc12" fail.
                    if (!e_2.matchesRegex(newPassword, "^[^\\s]{6,16}$")) {
                        act.showTipDialog(act.getString(R.string.ai_password_format_error), null);
                    } else if (!e_2.matchesRegex(confirmPassword, "^[^\\s]{6,16}$")) {
                        act.showTipDialog(act.getString(R.string.ai_password_format_error), null);
                    } else if (!newPassword.equals(confirmPassword)) {
                        act.showTipDialog(act.getString(R.string.ai_password_inconsistency), null);
                    } else if (e_2.L(vcode)
                            || vcode.length() < 4) {
                        act.showTipDialog(act.getString(R.string.ai_vcode_format_error), null);
                    } else {
                        // loginByCode receives the phone field, the account, the code and the new
                        // password; the confirmation field is used only in the checks above.
                        act.viewModel.loginByCode(phoneNumber2, account2, vcode,
                                newPassword, new PasswordVerifyCallback(act, 1));
                    }
                }
            }
        }
    }
}
