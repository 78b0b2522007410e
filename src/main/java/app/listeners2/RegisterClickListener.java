/*
 * Handles clicks on the registration screen: back, the country code picker, requesting a
 * verification code and submitting the account. Both account actions accept either an email
 * address or an eleven digit phone, while usePhone only picks the wording of the tips. Each check
 * shows a tip and stops at the first failure, so no request is made until all checks pass.
 */
package app.listeners2;

import android.view.View;

import bindings.RegisterBinding;
import app.ai.TaskCallbacks;
import com.garnelix.audio.R;
import com.google.android.material.textfield.e_2;
import com.selviro.ai.ui.RegisterActivity;
import dialog.CountryCodeDialog;
import app.util.ActivityContextHelper;
import uikit.UiHelper;
import app.viewmodel2.LoginViewModel;
import app.viewmodel2.LoginCallback;

public final class RegisterClickListener implements View.OnClickListener {
    public final int actionId;
    public final RegisterActivity activity;

    public RegisterClickListener(RegisterActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.actionId) {
            case 0:
                RegisterActivity host = this.activity;
                int idle = RegisterActivity.STATE_IDLE;
                host.finish();
                return;
            case 1:
                // The country code dialog is stored in inputState, created once and reused. It is
                // shown only if not already visible, with a fresh TaskCallbacks tagged 23 each
                // time.
                if (this.activity.inputState == null) {
                    this.activity.inputState = new CountryCodeDialog();
                }

                if (!this.activity.inputState.isShowing()) {
                    this.activity.inputState.callback = new TaskCallbacks(23, this.activity);
                    this.activity.inputState.show(this.activity.getSupportFragmentManager(), this.activity.TAG);
                }
                return;
            case 2:
                idle = RegisterActivity.STATE_IDLE;
                String account = String.valueOf(((RegisterBinding) this.activity.binding).etAccount.getText());
                String type = String.valueOf(1);
                String deviceId = String.valueOf(e_2.phoneCountryCode(ActivityContextHelper.getActivityContext(this.activity)));
                String countryCode = String.valueOf(((RegisterBinding) this.activity.binding).tvCountryCode.getText());
                // When the e_2.L check holds for the account, the tip asks for phone or email if
                // usePhone is set, otherwise for email only.
                if (e_2.L(account)) {
                    if (this.activity.usePhone) {
                        this.activity.showTipDialog(this.activity.getString(R.string.please_input_phone_or_email), null);
                    } else {
                        this.activity.showTipDialog(this.activity.getString(R.string.ai_please_input_email), null);
                    }
                } else if (!e_2.matchesRegex(account, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$") && !e_2.matchesRegex(account, "^\\d{11}$")) {
                    if (this.activity.usePhone) {
                        this.activity.showTipDialog(this.activity.getString(R.string.phone_or_email_format_error), null);
                    } else {
                        this.activity.showTipDialog(this.activity.getString(R.string.ai_email_format_error), null);
                    }
                } else {
                    ((RegisterBinding) this.activity.binding).btnGetVcode.setEnabled(false);
                    this.activity.updateGetVcodeColor();
                    // loginByPassword receives the country code as displayed, the account, type
                    // "1", the e_2.phoneCountryCode value and a RegisterCallback with action 0.
                    this.activity.viewModel.loginByPassword(countryCode, account, type, deviceId, new RegisterCallback(this.activity, 0));
                }
                return;
            default:
                idle = RegisterActivity.STATE_IDLE;
                // The agreement box is checked first: if it is unchecked, the box is shaken, a
                // toast is shown and no field is read.
                if (!((RegisterBinding) this.activity.binding).cbAgree.isChecked()) {
                    UiHelper.shakeView(((RegisterBinding) this.activity.binding).cbAgree);
                    UiHelper.showToast(this.activity, this.activity.getString(R.string.ai_agree_policy_tip));
                    return;
                }

                countryCode = String.valueOf(((RegisterBinding) this.activity.binding).tvCountryCode.getText());
                account = String.valueOf(((RegisterBinding) this.activity.binding).etAccount.getText());
                String vcode = String.valueOf(((RegisterBinding) this.activity.binding).etVcode.getText());
                String password = String.valueOf(((RegisterBinding) this.activity.binding).etPassword.getText());
                String configPassword = String.valueOf(((RegisterBinding) this.activity.binding).etConfirmPassword.getText());
                if (e_2.L(account)) {
                    if (this.activity.usePhone) {
                        this.activity.showTipDialog(this.activity.getString(R.string.please_input_phone_or_email), null);
                    } else {
                        this.activity.showTipDialog(this.activity.getString(R.string.ai_please_input_email), null);
                    }

                    return;
                }

                if (!e_2.matchesRegex(account, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$") && !e_2.matchesRegex(account, "^\\d{11}$")) {
                    if (this.activity.usePhone) {
                        this.activity.showTipDialog(this.activity.getString(R.string.phone_or_email_format_error), null);
                    } else {
                        this.activity.showTipDialog(this.activity.getString(R.string.ai_email_format_error), null);
                    }

                    return;
                }

                // The code must fail the e_2.L check and have at least 4 characters. A code such
                // as "123" skips the password checks and shows the code error tip at the end.
                if (!e_2.L(vcode) && vcode.length() >= 4) {
                    // The password must be 6 to 16 characters with no whitespace: "secret1"
                    // passes, "abc12" is too short and "my pass" has a space.
                    if (!e_2.matchesRegex(password, "^[^\\s]{6,16}$")) {
                        this.activity.showTipDialog(this.activity.getString(R.string.ai_password_format_error), null);
                        return;
                    }

                    // The confirmation must equal the password exactly, including case.
                    if (!password.equals(configPassword)) {
                        this.activity.showTipDialog(this.activity.getString(R.string.ai_password_inconsistency), null);
                        return;
                    }

                    LoginViewModel viewModel = this.activity.viewModel;
                    RegisterCallback callback = new RegisterCallback(this.activity, 1);
                    viewModel.getClass();
                    String encryptedPassword = e_2.v(password, "YOUR_PASSWORD_SALT");
                    // The plus sign is stripped from the country code, so "+86" becomes "86". A
                    // LoginCallback tagged 1 wraps RegisterCallback action 1 to handle the
                    // register reply.
                    String code = countryCode.replace("+", "");
                    viewModel.apiService.register(code, account, vcode, encryptedPassword).enqueue(new LoginCallback(callback, 1));
                    return;
                }

                this.activity.showTipDialog(this.activity.getString(R.string.ai_vcode_error), null);
        }
    }
}
