package app.listeners2;

import android.view.View;

import com.garnelix.audio.R;
import com.selviro.ai.ui.LoginActivity;
import com.selviro.ai.ui.RegisterActivity;
import com.selviro.ai.ui.RetrievePasswordActivity;
import com.selviro.lib.util.AnimUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.config.WeChatLoginManager;
import app.config.WeChatManagerHolder;
import app.util.ActivityContextHelper;
import databinding.LoginBinding;

/**
 * AI login screen clicks: 0 forgotten password, 1 register, 2 log in with account and password,
 * 3 pick the phone area code, 4 log in with WeChat. Both logins need the agreement ticked first.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final int kind;

    public LoginClickListener(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        LoginBinding binding = (LoginBinding) activity.binding;
        switch (kind) {
            case 0:
                ActivityContextHelper.startActivity(activity, RetrievePasswordActivity.class);
                return;
            case 1:
                ActivityContextHelper.startActivity(activity, RegisterActivity.class);
                return;
            case 2: {
                String account = String.valueOf(binding.tvUserId.getText()).trim();
                String password = String.valueOf(binding.tvPassword.getText());
                if (account.isEmpty()) {
                    activity.showTipDialog(activity.getString(R.string.please_input_phone_or_email));
                    return;
                }
                if (password.isEmpty()) {
                    activity.showTipDialog(activity.getString(R.string.please_input_password));
                    return;
                }
                if (!agreed(binding)) {
                    return;
                }
                // The area code shown ("+86") goes without its plus; none shown: the locale's.
                String areaCode = String.valueOf(binding.countryCodeText.getText()).replace("+", "").trim();
                if (areaCode.isEmpty()) {
                    areaCode = String.valueOf(com.google.android.material.textfield.e_2.phoneCountryCode(ActivityContextHelper.getLocale(activity)));
                }
                // Password login (type 1), the password hashed as registration hashes it; the
                // session is stored (LoginCallback of the view model) before the screen hears.
                String hashed = com.google.android.material.textfield.e_2.v(password, "YOUR_PASSWORD_SALT");
                activity.loginViewModel.apiService.login(String.valueOf(1), areaCode, account, hashed)
                        .enqueue(new app.viewmodel2.LoginCallback(new LoginCallback(activity, 0), 2));
                return;
            }
            case 3:
                if (!activity.loginParams.isAdded()) {
                    // app.callback.CallbackDispatcher shows the picked code on this screen.
                    activity.loginParams.callback = new app.callback.CallbackDispatcher(27, activity);
                    activity.loginParams.show(activity.p(), activity.tag);
                }
                return;
            default: {
                if (!agreed(binding)) {
                    return;
                }
                WeChatLoginManager manager = WeChatManagerHolder.INSTANCE;
                manager.listeners.add(activity.tokenListener);
                // Without a registered WeChat API and the WeChat app the request cannot be sent.
                if (manager.registered && manager.api.isWXAppInstalled()) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_login";
                    manager.api.sendReq(req);
                } else {
                    activity.showTipDialog(activity.getString(R.string.wechat_not_install));
                }
            }
        }
    }

    private boolean agreed(LoginBinding binding) {
        if (binding.cbUserAgreeCheck.isChecked()) {
            return true;
        }
        AnimUtil.jitterView(binding.cbUserAgreeCheck);
        activity.showTipDialog(activity.getString(R.string.ai_agree_policy_tip));
        return false;
    }
}
