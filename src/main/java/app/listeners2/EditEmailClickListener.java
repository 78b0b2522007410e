/*
 * Routes clicks on the email edit screen by action code. Action 0 closes the activity, and action
 * 1 validates the typed email and verification code and then submits the account update. Any other
 * value validates the email and calls loginByPassword with type "3" and the locale's phone country
 * code. A failed check shows a tip dialog and sends nothing.
 */
package app.listeners2;

import android.view.View;

import app.ai.TaskCallbacks;
import databinding.EditEmailBinding;
import app.dispatch3.MultiCallback;
import app.util.ActivityContextHelper;
import app.viewmodel2.EditProfileCallback;
import app.viewmodel2.LoginViewModel;
import com.garnelix.audio.R;
import com.google.android.material.textfield.e_2;
import com.selviro.ai.ui.EditEmailActivity;

public final class EditEmailClickListener implements View.OnClickListener {

    public final int action;
    public final EditEmailActivity activity;

    public EditEmailClickListener(EditEmailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int a = this.action;
        EditEmailActivity act = this.activity;
        switch(a) {
            case 0: {
                int defaultCode = EditEmailActivity.DEFAULT_CODE;
                act.finish();
                break;
            }
            case 1: {
                int defaultCode = EditEmailActivity.DEFAULT_CODE;
                // String.valueOf turns a null Editable into the text "null", so the checks below
                // always receive a non-null string.
                String email = String.valueOf((((EditEmailBinding)act.binding).etEmail.getText()));
                String vcode = String.valueOf((((EditEmailBinding)act.binding).etVcode.getText()));
                // The vcode check runs before the email format check, so when both fail only the
                // vcode tip is shown.
                if (e_2.L(vcode)) {
                    act.showTipDialog(act.getString(R.string.ai_please_input_vcode), null);
                } else if (!e_2.matchesRegex(email, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                    act.showTipDialog(act.getString(R.string.ai_email_format_error), null);
                } else {
                    TaskCallbacks callback = new TaskCallbacks(16, act);
                    LoginViewModel vm = act.viewModel;
                    // binding an email sends an empty phone number
                    String phoneNumber = "".replace("+", "");
                    // The reply goes to an EditProfileCallback that holds the TaskCallbacks(16,
                    // act) callback, the email and code 1.
                    vm.apiService.updateAccount(phoneNumber, email, vcode).enqueue(new EditProfileCallback(callback, email, 1));
                }
                break;
            }
            default: {
                int defaultCode = EditEmailActivity.DEFAULT_CODE;
                String email = String.valueOf((((EditEmailBinding)act.binding).etEmail.getText()));
                if (!e_2.matchesRegex(email, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                    act.showTipDialog(act.getString(R.string.ai_email_format_error), null);
                } else {
                    // The request sends an empty phone, the email, account type "3" and the
                    // country code from the activity's locale, and MultiCallback(7, act) receives
                    // the reply.
                    act.viewModel.loginByPassword("", email, String.valueOf(3),
                            String.valueOf(e_2.phoneCountryCode(ActivityContextHelper.getLocale(act))),
                            new MultiCallback(7, act));
                }
            }
        }
    }
}
