/*
 * Handles taps on the registration screen. Kind 0 closes the activity, kind 1 checks the phone
 * number and requests a code for it, and any other kind checks every registration field before
 * calling register on the view model's api. Fields are read from the activity's presenter cast to
 * RegisterBinding, and the checks run in a fixed order, so only the first failure is shown.
 * Replies go to a RegisterCallback created with 0 for the code request and 1 for registration.
 */
package app.listeners;

import android.view.View;

import app.databinding.RegisterBinding;
import language.LanguageCodes;
import app.viewmodel.AvatarViewModel;
import app.viewmodel.LoginCallback;
import com.garnelix.audio.R;
import com.garnelix.audio.ui.RegisterActivity;
import com.selviro.lib.util.AnimUtil;
import com.selviro.lib.util.MultiLanguageUtils;
import com.selviro.lib.util.SecretUtil;
import com.selviro.lib.util.StringUtil;
import com.selviro.lib.util.ToastUtil;

public final class RegisterClickListener implements View.OnClickListener
{
    public final int kind;
    public final RegisterActivity activity;

    public RegisterClickListener(RegisterActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                activity.finish();
                break;
            }
            case 1: {
                String phone = String.valueOf(((RegisterBinding) activity.presenter).etPhone.getText());
                String type = String.valueOf(1);
                String language = String.valueOf(LanguageCodes.fromLocale(MultiLanguageUtils.getAppLocale(activity)));
                String countryCode = String.valueOf(86);

                if (StringUtil.isNullOrEmpty(phone)) {
                    String msg = activity.getString(R.string.please_input_phone);
                    activity.showResultDialog(false, msg, null);
                } else if (!StringUtil.isMatch(phone, "^\\d{11}$")) {
                    // Reached unless the phone is exactly 11 digits, so 12345678901 passes while
                    // +8612345678901 or a 10-digit number fails.
                    String msg = activity.getString(R.string.please_input_correct_format_phone);
                    activity.showResultDialog(false, msg, null);
                } else {
                    // 发送验证码
                    ((RegisterBinding) activity.presenter).tvGetVcode.setEnabled(false);
                    // Runs after the get-code button is disabled, so repeated taps cannot request
                    // more codes. VerifyCodeCountDownTimer with kind 3 enables the button again
                    // when its countdown ends.
                    activity.viewModel.sendCode(countryCode, phone, type, language, new RegisterCallback(activity, 0));
                }
                break;
            }
            default: {
                String countryCode = String.valueOf(86);
                String phone = String.valueOf(((RegisterBinding) activity.presenter).etPhone.getText());
                String vcode = String.valueOf(((RegisterBinding) activity.presenter).etVcode.getText());
                String password = String.valueOf(((RegisterBinding) activity.presenter).etPassword.getText());
                String passwordAgain = String.valueOf(((RegisterBinding) activity.presenter).etPasswordAgain.getText());

                if (StringUtil.isNullOrEmpty(phone)) {
                    String msg = activity.getString(R.string.please_input_phone);
                    activity.showResultDialog(false, msg, null);
                } else if (!StringUtil.isMatch(phone, "^\\d{11}$")) {
                    String msg = activity.getString(R.string.please_input_correct_format_phone);
                    activity.showResultDialog(false, msg, null);
                } else if (StringUtil.isNullOrEmpty(vcode) || vcode.length() < 4) {
                    // Only the length of the code is checked here: any code of 4 or more
                    // characters passes.
                    String msg = activity.getString(R.string.please_input_correct_format_vcode);
                    activity.showResultDialog(false, msg, null);
                } else if (StringUtil.isNullOrEmpty(password)) {
                    String msg = activity.getString(R.string.please_input_password);
                    activity.showResultDialog(false, msg, null);
                } else if (!StringUtil.isMatch(password, "^[a-zA-Z][0-9a-zA-Z]{5,15}$")) {
                    // Same rule as the password editor: a letter first, then 5 to 15 letters or
                    // digits.
                    String msg = activity.getString(R.string.password_format_error);
                    activity.showResultDialog(false, msg, null);
                } else if (!password.equals(passwordAgain)) {
                    // The comparison is exact and case-sensitive, so Abc123 and abc123 count as
                    // different.
                    String msg = activity.getString(R.string.two_password_input_diff);
                    activity.showResultDialog(false, msg, null);
                } else if (!((RegisterBinding) activity.presenter).cbAgree.isChecked()) {
                    // An unchecked agreement box is flagged by shaking the box and showing a
                    // toast, rather than a result dialog.
                    AnimUtil.jitterView(((RegisterBinding) activity.presenter).cbAgree);
                    ToastUtil.showToast(activity, activity.getString(R.string.agree_policy_tip));
                } else {
                    // 注册
                    RegisterCallback callback = new RegisterCallback(activity, 1);
                    AvatarViewModel m = activity.viewModel;
                    // Only the digest from SecretUtil.genHmacSha1 is sent to register, never the
                    // typed password.
                    String pwdMd5 = SecretUtil.genHmacSha1(password, "HMAC_KEY_PLACEHOLDER");
                    // Strips any plus sign from the country code; 86 has none, so it passes
                    // through unchanged.
                    String cc = countryCode.replace("+", "");
                    m.api.register(cc, phone, vcode, pwdMd5).enqueue(new LoginCallback(callback, 0));
                }
                break;
            }
        }
    }
}
