/*
 * Handles every tappable control on the login screen, selected by the action code fixed at
 * construction. Codes 0 to 2 open the register, password recovery and code login screens. Code 3
 * validates phone and password and starts a password login, 4 starts a login keyed by the device's
 * Android ID, and anything else starts WeChat authorization. Each login path requires the policy
 * checkbox. Each hands its result to a LoginCallback whose mode matches the path, wrapped in a
 * viewmodel callback before the request is queued.
 */
package app.listeners;

import android.content.Context;
import android.provider.Settings;
import android.view.View;

import app.click.ClickGuard;
import app.config.WeChatLoginManager;
import app.config.WeChatManagerHolder;
import binding.LoginBinding;
import app.viewmodel.LoginRequestCallback;
import app.viewmodel.AvatarViewModel;
import app.work.DeviceIdHolder;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.LoginActivity;
import com.garnelix.audio.ui.LoginCodeActivity;
import com.garnelix.audio.ui.RegisterActivity;
import com.garnelix.audio.ui.RetrievePasswordActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.selviro.lib.util.ActivityUtil;
import com.selviro.lib.util.AnimUtil;
import com.selviro.lib.util.ContextUtil;
import com.selviro.lib.util.SecretUtil;
import com.selviro.lib.util.StringUtil;
import com.selviro.lib.util.ToastUtil;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final int action;

    public LoginClickListener(LoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: // 跳转注册
                ActivityUtil.jump(activity, RegisterActivity.class);
                break;
            case 1: // 跳转找回密码
                ActivityUtil.jump(activity, RetrievePasswordActivity.class);
                break;
            case 2: // 跳转登录验证码
                ActivityUtil.jump(activity, LoginCodeActivity.class);
                break;
            case 3: { // 手机号密码登录
                LoginBinding binding = (LoginBinding) activity.binding;
                String phone = String.valueOf(binding.phoneEdit.getText());
                String password = String.valueOf(binding.passwordEdit.getText());
                // The country code is fixed at 86, and removing "+" later leaves "86" unchanged.
                String countryCode = String.valueOf(86);
                // Checks run in order, and only the first failure's message is shown: empty phone,
                // phone not exactly 11 digits, empty password, bad password format, then the
                // unchecked policy box.
                if (StringUtil.isNullOrEmpty(phone)) {
                    activity.showResultDialog(false, activity.getString(R.string.please_input_phone), null);
                } else if (!StringUtil.isMatch(phone, "^\\d{11}$")) {
                    activity.showResultDialog(false, activity.getString(R.string.please_input_correct_format_phone), null);
                } else if (StringUtil.isNullOrEmpty(password)) {
                    activity.showResultDialog(false, activity.getString(R.string.please_input_password), null);
                } else if (!StringUtil.isMatch(password, "^[a-zA-Z][0-9a-zA-Z]{5,15}$")) {
                    activity.showResultDialog(false, activity.getString(R.string.password_format_error), null);
                } else if (!binding.agreeCheckBox.isChecked()) {
                    AnimUtil.jitterView(binding.agreeCheckBox);
                    activity.showResultDialog(false, activity.getString(R.string.agree_policy_tip), null);
                } else {
                    String loginType = String.valueOf(1);
                    AvatarViewModel viewModel = activity.viewModel;
                    LoginCallback callback = new LoginCallback(activity, 0);
                    String areaCode = countryCode.replace("+", "");
                    // The request carries the HMAC-SHA1 of the password rather than the password
                    // itself.
                    String passwordHash = SecretUtil.genHmacSha1(password, "HMAC_KEY_PLACEHOLDER");
                    viewModel.api.passwordLogin(loginType, areaCode, phone, passwordHash).enqueue(new app.viewmodel.LoginCallback(callback, 1));
                }
                break;
            }
            case 4: { // 设备登录
                LoginBinding binding = (LoginBinding) activity.binding;
                if (!binding.agreeCheckBox.isChecked()) {
                    AnimUtil.jitterView(binding.agreeCheckBox);
                    activity.showResultDialog(false, activity.getString(R.string.agree_policy_tip), null);
                } else {
                    AvatarViewModel viewModel = activity.viewModel;
                    LoginCallback callback = new LoginCallback(activity, 1);
                    String loginType = String.valueOf(3);
                    String androidId = null;
                    Context appContext = ContextUtil.getAppContext();
                    if (appContext != null) {
                        // The Android ID is read from system settings once and cached in
                        // DeviceIdHolder, so later taps reuse it. Without an application context,
                        // the request goes out with a null ID.
                        if (StringUtil.isNullOrEmpty(DeviceIdHolder.androidId)) {
                            DeviceIdHolder.androidId = Settings.Secure.getString(appContext.getContentResolver(), "android_id");
                        }
                        androidId = DeviceIdHolder.androidId;
                    }
                    viewModel.api.deviceLogin(loginType, androidId).enqueue(new app.viewmodel.LoginCallback(callback, 2));
                }
                break;
            }
            default: { // 微信登录
                // 两次点击间隔不足 2 秒时忽略
                long now = System.currentTimeMillis();
                // ClickGuard's timestamp is static state. A tap within 2000 ms of the last
                // accepted one is dropped: taps at 0 ms and 1500 ms send one request, and a third
                // at 2100 ms sends another. The time is stamped before the checkbox is checked, so
                // a tap rejected for the policy still starts the wait.
                boolean tooFast = true;
                if (now - ClickGuard.lastClickTime >= 2000L) {
                    ClickGuard.lastClickTime = now;
                    tooFast = false;
                }
                if (!tooFast) {
                    LoginBinding binding = (LoginBinding) activity.binding;
                    if (!binding.agreeCheckBox.isChecked()) {
                        AnimUtil.jitterView(binding.agreeCheckBox);
                        ToastUtil.showToast(activity, activity.getString(R.string.agree_policy_tip));
                    } else {
                        AvatarViewModel viewModel = activity.viewModel;
                        LoginCallback callback = new LoginCallback(activity, 2);
                        WeChatLoginManager manager = WeChatManagerHolder.INSTANCE;
                        LoginRequestCallback listener = new LoginRequestCallback(viewModel, callback);
                        // The screen keeps one listener: the one an earlier click added goes.
                        manager.listeners.remove(activity.weChatListener);
                        activity.weChatListener = listener;
                        manager.listeners.add(listener);
                        // Authorization is requested only if the manager is registered and WeChat
                        // reports as installed. Otherwise a toast is shown, but the listener added
                        // above stays in place.
                        if (manager.registered && manager.api.isWXAppInstalled()) {
                            SendAuth.Req req = new SendAuth.Req();
                            // The scope asks for user info, and WeChat's OAuth flow returns the
                            // state value with its reply so the reply can be matched to this
                            // request.
                            req.scope = "snsapi_userinfo";
                            req.state = "wechat_login";
                            manager.api.sendReq(req);
                        } else {
                            ToastUtil.showToast(activity, activity.getString(R.string.wechat_not_install));
                        }
                    }
                }
                break;
            }
        }
    }
}
