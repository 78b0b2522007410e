/*
 * Handles the two request buttons of the retrieve-password screen, split by kind: 0 asks for a
 * verification code and any other value resets the password. Each branch reads the inputs from the
 * activity's binding and checks them in order. It stops at the first failure with a result dialog,
 * so the view model is called only for input that passes every check. Each request hands its reply
 * to a RetrievePasswordCallback whose kind matches the branch.
 */
package app.listeners;

import android.view.View;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.RetrievePasswordActivity;
import com.selviro.lib.util.MultiLanguageUtils;
import com.selviro.lib.util.SecretUtil;
import com.selviro.lib.util.StringUtil;
import app.viewmodel.AvatarViewModel;
import databinding.RetrievePasswordBinding;
import language.LanguageCodes;

public final class RetrievePasswordClickListener implements View.OnClickListener {

    public final int kind;
    public final RetrievePasswordActivity activity;

    public RetrievePasswordClickListener(RetrievePasswordActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        RetrievePasswordActivity activity = this.activity;
        switch (i) {
            case 0:
                int defaultState = RetrievePasswordActivity.DEFAULT_STATE;
                String phone = String.valueOf(((RetrievePasswordBinding) activity.presenter).phoneInput.getText());
                // Scene code 2 is sent for this screen; the edit-phone screen sends 3 through the
                // same sendCode.
                String sceneCode = String.valueOf(2);
                String language = String.valueOf(LanguageCodes.fromLocale(MultiLanguageUtils.getAppLocale(activity)));
                // Country code is fixed at 86 and sent as the string "86".
                String countryCode = String.valueOf(86);
                if (StringUtil.isNullOrEmpty(phone)) {
                    activity.showResultDialog(false, activity.getString(R.string.please_input_phone), null);
                    return;
                } else if (!StringUtil.isMatch(phone, "^\\d{11}$")) {
                    activity.showResultDialog(false, activity.getString(R.string.please_input_correct_format_phone), null);
                    return;
                } else {
                    ((RetrievePasswordBinding) activity.presenter).getCodeButton.setEnabled(false);
                    activity.viewModel.sendCode(countryCode, phone, sceneCode, language, new RetrievePasswordCallback(activity, 0));
                    return;
                }
            default:
                int defaultState2 = RetrievePasswordActivity.DEFAULT_STATE;
                activity.getClass();
                // The reset also uses the fixed country code 86; the later replace of "+" leaves
                // "86" unchanged.
                String countryCode2 = String.valueOf(86);
                String phone2 = String.valueOf(((RetrievePasswordBinding) activity.presenter).phoneInput.getText());
                String code = String.valueOf(((RetrievePasswordBinding) activity.presenter).codeInput.getText());
                String pwd1 = String.valueOf(((RetrievePasswordBinding) activity.presenter).passwordInput.getText());
                String pwd2 = String.valueOf(((RetrievePasswordBinding) activity.presenter).confirmPasswordInput.getText());

                // Checks run as phone empty, phone format, code length, password empty, password
                // format, then passwords equal, and the first failure ends the click.
                if (StringUtil.isNullOrEmpty(phone2)) {
                    activity.showResultDialog(false, activity.getString(R.string.please_input_phone), null);
                    return;
                } else if (!StringUtil.isMatch(phone2, "^\\d{11}$")) {
                    activity.showResultDialog(false, activity.getString(R.string.please_input_correct_format_phone), null);
                    return;
                } else if (StringUtil.isNullOrEmpty(code) || code.length() < 4) {
                    activity.showResultDialog(false, activity.getString(R.string.please_input_correct_format_vcode), null);
                    return;
                } else if (StringUtil.isNullOrEmpty(pwd1)) {
                    activity.showResultDialog(false, activity.getString(R.string.please_input_password), null);
                    return;
                } else if (!StringUtil.isMatch(pwd1, "^[a-zA-Z][0-9a-zA-Z]{5,15}$")) {
                    activity.showResultDialog(false, activity.getString(R.string.password_format_error), null);
                    return;
                } else if (!pwd1.equals(pwd2)) {
                    activity.showResultDialog(false, activity.getString(R.string.two_password_input_diff), null);
                    return;
                } else {
                    AvatarViewModel viewModel = activity.viewModel;
                    RetrievePasswordCallback callback = new RetrievePasswordCallback(activity, 1);
                    viewModel.getClass();
                    // the password is sent as an HMAC-SHA1 hash
                    String hash = SecretUtil.genHmacSha1(pwd1, "HMAC_KEY_PLACEHOLDER");
                    // The same hash is passed for both password arguments; pwd2 was already
                    // checked equal to pwd1.
                    viewModel.api.resetPassword(countryCode2.replace("+", ""), phone2, code, hash, hash).enqueue(callback);
                    return;
                }
        }
    }
}
