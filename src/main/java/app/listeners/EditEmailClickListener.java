/*
 * Handles taps on the email-editing screen, and the kind given at construction picks what each
 * instance does. Kind 0 closes the activity. Kind 1 checks the typed email and asks the view model
 * to send a code to it. Any other kind checks both the email and the entered code, then submits
 * them through checkVcode on the view model's api. Fields come from the activity's presenter cast
 * to EditEmailBinding, and only the first failing check is shown, through showResultDialog with a
 * string resource.
 */
package app.listeners;

import android.view.View;

import y4.EditEmailBinding;
import app.dispatch2.ActionDispatcher;
import app.dispatch3.MultiCallback;
import language.LanguageCodes;
import app.viewmodel.AvatarViewModel;
import app.viewmodel.UserCallback;
import com.garnelix.audio.R;
import com.garnelix.audio.ui.EditEmailActivity;
import com.selviro.lib.util.MultiLanguageUtils;
import com.selviro.lib.util.StringUtil;

public final class EditEmailClickListener implements View.OnClickListener
{
    /**
     * Set once in the constructor; any value other than 0 or 1 falls to the default branch.
     */
    public final int kind;
    public final EditEmailActivity activity;

    public EditEmailClickListener(EditEmailActivity activity, int kind) {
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
                String email = String.valueOf(((EditEmailBinding) activity.presenter).etEmail.getText());
                String type = String.valueOf(3);
                String language = String.valueOf(LanguageCodes.fromLocale(MultiLanguageUtils.getAppLocale(activity)));
                String countryCode = String.valueOf(86);

                if (StringUtil.isNullOrEmpty(email)) {
                    String msg = activity.getString(R.string.please_input_email);
                    activity.showResultDialog(false, msg, null);
                } else if (!StringUtil.isMatch(email, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                    // Reached when the email fails the pattern: word characters, optionally joined
                    // by -, + or ., then @, a domain, a dot and a final part. So a.b@c-d.com
                    // passes, while a@b fails for lack of a dot.
                    String msg = activity.getString(R.string.please_input_correct_format_email);
                    activity.showResultDialog(false, msg, null);
                } else {
                    // 发送验证码
                    ((EditEmailBinding) activity.presenter).tvGetVcode.setEnabled(false);
                    // The get-code button is disabled just before this call, so further taps
                    // cannot send another code. VerifyCodeCountDownTimer with kind 0 enables it
                    // again when its countdown ends.
                    activity.viewModel.sendCode(countryCode, email, type, language, new MultiCallback(1, activity));
                }
                break;
            }
            default: {
                String email = String.valueOf(((EditEmailBinding) activity.presenter).etEmail.getText());
                String vcode = String.valueOf(((EditEmailBinding) activity.presenter).etVcode.getText());

                // 校验邮箱和验证码
                if (StringUtil.isNullOrEmpty(email)) {
                    String msg = activity.getString(R.string.email_empty_error);
                    activity.showResultDialog(false, msg, null);
                } else if (StringUtil.isNullOrEmpty(vcode)) {
                    String msg = activity.getString(R.string.vcode_empty_error);
                    activity.showResultDialog(false, msg, null);
                } else if (!StringUtil.isMatch(email, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                    String msg = activity.getString(R.string.please_input_correct_format_email);
                    activity.showResultDialog(false, msg, null);
                } else if (StringUtil.isNullOrEmpty(vcode) || vcode.length() < 4) {
                    // Reached when the code is shorter than 4 characters, for example 123.
                    String msg = activity.getString(R.string.please_input_correct_format_vcode);
                    activity.showResultDialog(false, msg, null);
                } else {
                    // 提交验证码校验
                    AvatarViewModel m = activity.viewModel;
                    ActionDispatcher callback = new ActionDispatcher(12, activity);
                    String cc = "".replace("+", "");
                    // The reply is handled by the UserCallback wrapping an ActionDispatcher bound
                    // to this activity, not by onClick.
                    m.api.checkVcode(cc, email, vcode).enqueue(new UserCallback(callback, 3));
                }
                break;
            }
        }
    }
}
