/*
 * Handles clicks on the edit-phone screen, with the action index fixed at construction. Action 0
 * closes the screen, 1 opens the country code picker, and 2 submits the new phone number with its
 * verification code. Any other value passes the typed number to loginByPassword. Inputs are read
 * as strings from the AiEditPhoneBinding fields, and server calls go through the activity's
 * LoginViewModel with dispatchers bound to the activity.
 */
package app.listeners2;

import android.view.View;

import app.callback.CallbackDispatcher;
import databinding.AiEditPhoneBinding;
import app.dispatch3.MultiCallback;
import app.util.ActivityContextHelper;
import app.viewmodel2.EditProfileCallback;
import app.viewmodel2.LoginViewModel;
import com.garnelix.audio.R;
import com.google.android.material.textfield.e_2;
import com.selviro.ai.ui.EditPhoneActivity;
import dialog.CountryCodeDialog;

public final class EditPhoneClickListener implements View.OnClickListener {
    public final int action;
    public final EditPhoneActivity activity;

    public EditPhoneClickListener(EditPhoneActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                int i2 = EditPhoneActivity.DEFAULT_CODE;
                activity.finish();
                return;
            }
            case 1: {
                EditPhoneActivity editPhoneActivity = activity;
                // The picker is created lazily and kept on the activity, so later clicks reuse the
                // same instance.
                if (editPhoneActivity.formHelper == null) {
                    editPhoneActivity.formHelper = new CountryCodeDialog();
                }
                // Showing is skipped while the dialog is already visible, so the same fragment is
                // not added twice; on each show its callback is reset to a dispatcher with code 7
                // bound to the activity.
                if (!editPhoneActivity.formHelper.isShowing()) {
                    CountryCodeDialog countryCodeDialog = editPhoneActivity.formHelper;
                    app.listeners2.CallbackDispatcher launcher = new app.listeners2.CallbackDispatcher(7, editPhoneActivity);
                    countryCodeDialog.callback = launcher;
                    countryCodeDialog.show(editPhoneActivity.getSupportFragmentManager(), editPhoneActivity.tag);
                    return;
                }
                return;
            }
            case 2: {
                int i3 = EditPhoneActivity.DEFAULT_CODE;
                String string = String.valueOf(((AiEditPhoneBinding) activity.binding).areaCodeInput.getText());
                String string2 = String.valueOf(((AiEditPhoneBinding) activity.binding).phoneInput.getText());
                String s2 = String.valueOf(((AiEditPhoneBinding) activity.binding).codeInput.getText());
                // The checks run in order, verification code first and then phone number; the
                // first failure shows its tip and stops, so a form with both errors reports only
                // the code.
                if (e_2.L(s2)) {
                    EditPhoneActivity editPhoneActivity = activity;
                    editPhoneActivity.showTipDialog(editPhoneActivity.getString(R.string.ai_please_input_vcode), null);
                    return;
                }
                // The phone must be exactly eleven digits: "13800000000" passes, while
                // "+8613800000000" or a 10-digit number is rejected.
                if (!e_2.matchesRegex(string2, "^\\d{11}$")) {
                    EditPhoneActivity editPhoneActivity2 = activity;
                    editPhoneActivity2.showTipDialog(editPhoneActivity2.getString(R.string.ai_phone_format_error), null);
                    return;
                }
                EditPhoneActivity phoneActivity = activity;
                LoginViewModel loginViewModel = phoneActivity.viewModel;
                CallbackDispatcher dispatcher = new CallbackDispatcher(21, phoneActivity);
                // The plus sign is stripped from the area code before sending, so "+86" goes out
                // as "86"; the response goes to an EditProfileCallback with mode 0 that also
                // carries the new phone.
                String string3 = string.replace("+", "");
                loginViewModel.apiService.updateAccountInfo(string3, string2, s2).enqueue(new EditProfileCallback(dispatcher, string2, 0));
                return;
            }
            default: {
                int i4 = EditPhoneActivity.DEFAULT_CODE;
                String inputText = String.valueOf(((AiEditPhoneBinding) activity.binding).phoneInput.getText());
                // Only the phone format is checked here; loginByPassword gets an empty first
                // argument, the literal 3 as its third argument and, last, the country code
                // resolved from the activity's context.
                if (!e_2.matchesRegex(inputText, "^\\d{11}$")) {
                    EditPhoneActivity phoneActivity = activity;
                    phoneActivity.showTipDialog(phoneActivity.getString(R.string.ai_phone_format_error), null);
                    return;
                }
                EditPhoneActivity phoneActivity = activity;
                LoginViewModel loginViewModel2 = phoneActivity.viewModel;
                MultiCallback multiDispatcher = new MultiCallback(8, phoneActivity);
                loginViewModel2.loginByPassword("", inputText, String.valueOf(3), String.valueOf(e_2.phoneCountryCode(ActivityContextHelper.resolveContext(phoneActivity))), multiDispatcher);
            }
        }
    }
}
