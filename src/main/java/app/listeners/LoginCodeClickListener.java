/*
 * Handles every click on the code-login screen, chosen by action: 0 opens registration, 1 opens
 * password retrieval, 2 closes the screen, 3 validates the phone number and code and starts the
 * login request, 4 enters the home screen, and any other value sends a verification code. Requests
 * go out through the activity's view model with a LoginCodeCallback, whose own action selects the
 * matching result handling: 1 for login and 0 for sending a code. A validation failure shows a
 * dialog and sends nothing.
 */
package app.listeners;

import android.view.View;

import app.viewmodel.LoginCallback;
import com.garnelix.audio.R;
import com.garnelix.audio.ui.HomeActivity;
import com.garnelix.audio.ui.LoginCodeActivity;
import com.garnelix.audio.ui.RegisterActivity;
import com.garnelix.audio.ui.RetrievePasswordActivity;
import com.selviro.lib.util.ActivityUtil;
import com.selviro.lib.util.AnimUtil;
import com.selviro.lib.util.MultiLanguageUtils;
import com.selviro.lib.util.StringUtil;
import language.LanguageCodes;

/**
 * 验证码登录界面控件的点击监听
 */
public final class LoginCodeClickListener implements View.OnClickListener {
    public final int action;
    public final LoginCodeActivity activity;

    public LoginCodeClickListener(LoginCodeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                int i0 = LoginCodeActivity.DEFAULT_FLAG;
                ActivityUtil.jump(this.activity, RegisterActivity.class);
                break;
            case 1:
                int i1 = LoginCodeActivity.DEFAULT_FLAG;
                ActivityUtil.jump(this.activity, RetrievePasswordActivity.class);
                break;
            case 2:
                int i2 = LoginCodeActivity.DEFAULT_FLAG;
                this.activity.finish();
                break;

            case 3:
                int i3 = LoginCodeActivity.DEFAULT_FLAG;
                final LoginCodeActivity activity = this.activity;
                String phone = String.valueOf(activity.presenter.etPhone.getText());
                String code = String.valueOf(activity.presenter.etVcode.getText());

                // Checks run in order and stop at the first failure: empty phone, phone not
                // exactly 11 digits, empty code, then the agreement box. For example,
                // "12345678901" passes the format check, while "1234567890" and "1234-567890" fail
                // it.
                if (StringUtil.isNullOrEmpty(phone)) {
                    activity.showResultDialog(false, activity.getString(R.string.please_input_phone), null);
                } else if (!StringUtil.isMatch(phone, "^\\d{11}$")) {
                    activity.showResultDialog(false, activity.getString(R.string.please_input_correct_format_phone), null);
                } else if (StringUtil.isNullOrEmpty(code)) {
                    activity.showResultDialog(false, activity.getString(R.string.please_input_vcode), null);
                } else if (!activity.presenter.cbUserAgreeCheck.isChecked()) {
                    AnimUtil.jitterView(activity.presenter.cbUserAgreeCheck);
                    activity.showResultDialog(false, activity.getString(R.string.agree_policy_tip), null);
                } else {
                    String loginType = String.valueOf(2);
                    // LoginCallback with value 3 is what gets enqueued; it is given
                    // LoginCodeCallback with action 1, the instance that takes the login branches.
                    activity.viewModel.api.loginWithCode(loginType, phone, code)
                            .enqueue(new LoginCallback(new LoginCodeCallback(activity, 1), 3));
                }
                break;
            case 4:
                int i5 = LoginCodeActivity.DEFAULT_FLAG;
                final LoginCodeActivity activity5 = this.activity;
                // Entering the home screen needs only the agreement box checked, with no phone or
                // code. The login screen finishes after the jump, so it does not stay behind the
                // home screen.
                if (!activity5.presenter.cbUserAgreeCheck.isChecked()) {
                    AnimUtil.jitterView(activity5.presenter.cbUserAgreeCheck);
                    activity5.showResultDialog(false, activity5.getString(R.string.agree_policy_tip), null);
                    return;
                }
                ActivityUtil.jump(activity5, HomeActivity.class);
                activity5.finish();
                break;
            default:
                int j = LoginCodeActivity.DEFAULT_FLAG;
                final LoginCodeActivity activity2 = this.activity;
                String phone2 = String.valueOf(activity2.presenter.etPhone.getText());
                String type = String.valueOf(4);
                String language = String.valueOf(LanguageCodes.getLanguageCode(MultiLanguageUtils.getAppLocale(activity2)));
                String countryCode2 = String.valueOf(86);

                // Unlike login, sending a code checks only the phone number; the agreement box is
                // not required here.
                if (StringUtil.isNullOrEmpty(phone2)) {
                    activity2.showResultDialog(false, activity2.getString(R.string.please_input_phone), null);
                } else if (!StringUtil.isMatch(phone2, "^\\d{11}$")) {
                    activity2.showResultDialog(false, activity2.getString(R.string.please_input_correct_format_phone), null);
                } else {
                    // 禁用按钮，防止重复获取验证码
                    activity2.presenter.tvGetVcode.setEnabled(false);
                    // This request uses LoginCodeCallback with action 0, which enables the button
                    // again on failure and keeps it disabled while the countdown runs.
                    activity2.viewModel.sendCode(countryCode2, phone2, type, language, new LoginCodeCallback(activity2, 0));
                }
                break;
        }
    }

}
