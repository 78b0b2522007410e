/*
 * Handles three buttons of the edit-phone screen, chosen by kind: 0 closes the activity, 1
 * requests a verification code, and any other value binds the phone number. Both network branches
 * read the text fields from the activity's binding and check them in a fixed order. They stop at
 * the first failed rule with a result dialog, so only input that passes every check reaches the
 * view model. Code replies go to a MultiCallback, and bind replies go to a DialogListener wrapped
 * in a UserCallback.
 */
package app.listeners;

import android.view.View;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.EditPhoneActivity;
import com.selviro.lib.util.MultiLanguageUtils;
import com.selviro.lib.util.StringUtil;
import app.bluetooth.upgrade.DialogListener;
import app.dispatch3.MultiCallback;
import app.viewmodel.AvatarViewModel;
import app.viewmodel.UserCallback;
import y4.EditPhoneBinding;
import language.LanguageCodes;

public final class EditPhoneClickListener implements View.OnClickListener {

    public final int kind;
    public final EditPhoneActivity activity;

    public EditPhoneClickListener(EditPhoneActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        EditPhoneActivity activity = this.activity;
        switch (i) {
            case 0:
                int defaultValue = EditPhoneActivity.DEFAULT_VALUE;
                activity.finish();
                return;
            case 1:
                int defaultValue2 = EditPhoneActivity.DEFAULT_VALUE;
                // String.valueOf turns a null getText() into the text "null", which passes the
                // empty check but then fails the 11-digit match instead of throwing.
                String phone = String.valueOf(((EditPhoneBinding) activity.presenter).phoneInput.getText());
                // Scene code 3 is sent for this screen; the retrieve-password screen sends 2
                // through the same sendCode call.
                String sceneCode = String.valueOf(3);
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
                    ((EditPhoneBinding) activity.presenter).getCodeButton.setEnabled(false);
                    activity.viewModel.sendCode(countryCode, phone, sceneCode, language, new MultiCallback(2, activity));
                    return;
                }
            default:
                int defaultValue3 = EditPhoneActivity.DEFAULT_VALUE;
                String phone2 = String.valueOf(((EditPhoneBinding) activity.presenter).phoneInput.getText());
                String code = String.valueOf(((EditPhoneBinding) activity.presenter).codeInput.getText());
                // Checks run as empty phone, empty code, phone format, then code length, so a
                // badly formatted phone with an empty code reports the empty code first.
                if (StringUtil.isNullOrEmpty(phone2)) {
                    activity.showResultDialog(false, activity.getString(R.string.phone_empty_error), null);
                } else if (StringUtil.isNullOrEmpty(code)) {
                    activity.showResultDialog(false, activity.getString(R.string.vcode_empty_error), null);
                } else if (!StringUtil.isMatch(phone2, "^\\d{11}$")) {
                    activity.showResultDialog(false, activity.getString(R.string.please_input_correct_format_phone), null);
                } else if (StringUtil.isNullOrEmpty(code) || code.length() < 4) {
                    activity.showResultDialog(false, activity.getString(R.string.please_input_correct_format_vcode), null);
                } else {
                    AvatarViewModel viewModel = activity.viewModel;
                    DialogListener callback = new DialogListener(4, activity);
                    viewModel.getClass();
                    // bindPhone gets the phone and code as typed, and its reply is handled by a
                    // UserCallback built from the DialogListener and 2.
                    viewModel.api.bindPhone("".replace("+", ""), phone2, code).enqueue(new UserCallback(callback, 2));
                }
                return;
        }
    }
}
