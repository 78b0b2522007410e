/*
 * Handles clicks on the bind phone screen. Two back actions close it, one opens the shared country
 * code picker, one submits phone, country code and verification code to update the account, and
 * the last requests a code by phone number. A validation failure shows a tip and stops before any
 * request is sent.
 */
package app.listeners2;

import android.view.View;

import databinding.BindPhoneBinding;
import app.ai.TaskCallbacks;
import com.garnelix.audio.R;
import com.google.android.material.textfield.e_2;
import com.selviro.ai.ui.BindPhoneActivity;
import dialog.CountryCodeDialog;
import app.callback.CallbackDispatcher;
import app.util.ActivityContextHelper;
import app.dispatch3.MultiCallback;
import app.viewmodel2.EditProfileCallback;
import app.viewmodel2.LoginViewModel;

public final class BindPhoneClickListener implements View.OnClickListener {
    public final int actionId;
    public final BindPhoneActivity activity;

    public BindPhoneClickListener(BindPhoneActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.actionId) {
            // Actions 0 and 1 both simply finish the activity.
            case 0:
                BindPhoneActivity host = this.activity;
                int initial = BindPhoneActivity.NONE;
                host.finish();
                return;
            case 1:
                host = this.activity;
                initial = BindPhoneActivity.NONE;
                host.finish();
                return;
            case 2:
                // The dialog is created once and kept on the activity, and later clicks reuse it.
                // A dialog that is already showing is left alone rather than shown twice.
                if (this.activity.countryCodeDialog == null) {
                    this.activity.countryCodeDialog = new CountryCodeDialog();
                }

                if (!this.activity.countryCodeDialog.isShowing()) {
                    this.activity.countryCodeDialog.callback = new CallbackDispatcher(18, this.activity);
                    this.activity.countryCodeDialog.show(this.activity.getSupportFragmentManager(), this.activity.TAG);
                }
                return;
            case 3:
                initial = BindPhoneActivity.NONE;
                String countryCode = String.valueOf(((BindPhoneBinding) this.activity.binding).etCountryCode.getText());
                String phone = String.valueOf(((BindPhoneBinding) this.activity.binding).etPhone.getText());
                String vcode = String.valueOf(((BindPhoneBinding) this.activity.binding).etVcode.getText());
                // The code is checked before the phone, so when both are wrong only the code tip
                // appears.
                if (e_2.L(vcode)) {
                    this.activity.showTipDialog(this.activity.getString(R.string.ai_please_input_vcode), null);
                    return;
                }

                // The phone must be exactly eleven digits: 12345678901 passes, while
                // +8612345678901 or a ten digit number fails.
                if (!e_2.matchesRegex(phone, "^\\d{11}$")) {
                    this.activity.showTipDialog(this.activity.getString(R.string.ai_phone_format_error), null);
                    return;
                }

                LoginViewModel viewModel = this.activity.viewModel;
                TaskCallbacks callbacks = new TaskCallbacks(14, this.activity);
                viewModel.getClass();
                // The plus sign is stripped from the country code, so "+86" is sent as "86".
                // EditProfileCallback also gets the phone along with the task callbacks.
                String code = countryCode.replace("+", "");
                viewModel.apiService.updateAccountInfo(code, phone, vcode).enqueue(new EditProfileCallback(callbacks, phone, 0));
                return;
            default:
                initial = BindPhoneActivity.NONE;
                // The default action validates only the phone. It then calls loginByPassword with
                // an empty first argument, type "3" and the value e_2.phoneCountryCode derives
                // from the activity context.
                phone = String.valueOf(((BindPhoneBinding) this.activity.binding).etPhone.getText());
                if (!e_2.matchesRegex(phone, "^\\d{11}$")) {
                    this.activity.showTipDialog(this.activity.getString(R.string.ai_phone_format_error), null);
                    return;
                }

                this.activity.viewModel.loginByPassword("", phone, String.valueOf(3), String.valueOf(e_2.phoneCountryCode(ActivityContextHelper.getActivityContext(this.activity))), new MultiCallback(6, this.activity));
        }
    }
}
