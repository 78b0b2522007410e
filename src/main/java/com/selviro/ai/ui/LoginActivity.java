/*
 * Drives the sign-in screen. It checks the layout, reads the auto-jump flag from the intent,
 * obtains a LoginViewModel, and initialises the shared WeChat login manager with the configured
 * app id and secret. Clicks on forget-password, register, login, phone code and WeChat go to
 * LoginClickListener indices 0 to 4. A single watcher object is added to both input fields.
 * initView colours the register part of the prompt and picks the account hint from
 * ActivityContextHelper.isChinese, and updateLoginButton enables login only when both fields hold
 * text. tokenListener is removed from the manager's listeners in onDestroy.
 */
package com.selviro.ai.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.l2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garnelix.audio.R;
import com.google.android.material.textfield.l_2;
import com.selviro.ai.ui.base.BaseActivity;
import com.garnelix.audio.ui.customview.AgreementCheckBox;

import databinding.LoginBinding;

import dialog.ConfirmDialogFragment;
import dialog.CountryCodeDialog;
import dialog.LoadingDialog;

import app.util.ActivityContextHelper;

import app.listeners2.LoginClickListener;
import app.listeners2.ThirdLoginCallback;

import app.config.AppSettings;
import app.config.SettingsHolder;
import app.config.WeChatLoginManager;
import app.config.WeChatManagerHolder;

import app.core2.ObjectHolder;

import app.ui.home.SettingsToggleListener;

import viewbinding.ViewBinding;

import app.viewmodel2.LoginViewModel;

public class LoginActivity extends BaseActivity<LoginBinding> {

    public CountryCodeDialog loginParams = new CountryCodeDialog();

    // ==================== UI 组件 ====================
    public final LoadingDialog loginLoader = new LoadingDialog();
    /**
     * Null until showTipDialog first needs it, then reused for later messages.
     */
    public ConfirmDialogFragment tipDialog;

    // ==================== ViewModel ====================

    public LoginViewModel loginViewModel;
    /**
     * True by default, and overwritten in initData from the is_auto_jump_ai extra, which also
     * falls back to true when absent.
     */
    public boolean autoJumpEnabled = true;
    /**
     * Set in initView from ActivityContextHelper.isChinese. True selects the phone-or-email hint,
     * and false the email-only hint.
     */
    public boolean isPhoneOrEmail;

    /**
     * Looks up twenty-two IDs in order and keeps ten of them for LoginBinding; the other twelve
     * only have to exist. Each lookup first sets missingId, so if cl_password is absent the
     * exception names cl_password rather than an earlier view. The root must be a ConstraintLayout
     * for the return to succeed.
     */
    @Override
    public final ViewBinding createViewBinding() {
        View root = getLayoutInflater().inflate(R.layout.ai_activity_login, null, false);
        // 逐个查找布局中的视图，缺失时记录其 ID
        int missingId = R.id.cb_password_preview;
        CheckBox cbPasswordPreview = ViewBindings.findChildViewById(root, R.id.cb_password_preview);
        if (cbPasswordPreview != null) {
            missingId = R.id.cb_user_agree_check;
            AgreementCheckBox cbUserAgreeCheck = ViewBindings.findChildViewById(root, R.id.cb_user_agree_check);
            if (cbUserAgreeCheck != null) {
                missingId = R.id.cl_password;
                if (ViewBindings.findChildViewById(root, R.id.cl_password) != null) {
                    missingId = R.id.cl_user_id;
                    if (ViewBindings.findChildViewById(root, R.id.cl_user_id) != null) {
                        missingId = R.id.imageView;
                        if (ViewBindings.findChildViewById(root, R.id.imageView) != null) {
                            missingId = R.id.ll_id_email;
                            if (ViewBindings.findChildViewById(root, R.id.ll_id_email) != null) {
                                missingId = R.id.ll_id_phone;
                                if (ViewBindings.findChildViewById(root, R.id.ll_id_phone) != null) {
                                    missingId = R.id.ll_id_type;
                                    if (ViewBindings.findChildViewById(root, R.id.ll_id_type) != null) {
                                        missingId = R.id.ll_phone_code;
                                        LinearLayout llPhoneCode = ViewBindings.findChildViewById(root, R.id.ll_phone_code);
                                        if (llPhoneCode != null) {
                                            missingId = R.id.ll_three_login;
                                            if (ViewBindings.findChildViewById(root, R.id.ll_three_login) != null) {
                                                missingId = R.id.ll_wechat;
                                                LinearLayout llWechat = ViewBindings.findChildViewById(root, R.id.ll_wechat);
                                                if (llWechat != null) {
                                                    missingId = R.id.login_welcome_tip;
                                                    if (ViewBindings.findChildViewById(root, R.id.login_welcome_tip) != null) {
                                                        missingId = R.id.tab_id_type_email;
                                                        if (ViewBindings.findChildViewById(root, R.id.tab_id_type_email) != null) {
                                                            missingId = R.id.tab_id_type_phone;
                                                            if (ViewBindings.findChildViewById(root, R.id.tab_id_type_phone)
                                                                    != null) {
                                                                missingId = R.id.tv_forget_password;
                                                                TextView tvForgetPassword = ViewBindings.findChildViewById(root,
                                                                        R.id.tv_forget_password);
                                                                if (tvForgetPassword != null) {
                                                                    missingId = R.id.tv_id_type_email;
                                                                    if (ViewBindings.findChildViewById(root, R.id.tv_id_type_email)
                                                                            != null) {
                                                                        missingId = R.id.tv_id_type_phone;
                                                                        if (ViewBindings.findChildViewById(root,
                                                                                R.id.tv_id_type_phone) != null) {
                                                                            missingId = R.id.tv_login;
                                                                            TextView tvLogin = ViewBindings.findChildViewById(root,
                                                                                    R.id.tv_login);
                                                                            if (tvLogin != null) {
                                                                                missingId = R.id.tv_password;
                                                                                EditText tvPassword = ViewBindings.findChildViewById(root,
                                                                                        R.id.tv_password);
                                                                                if (tvPassword != null) {
                                                                                    missingId = R.id.tv_phone_code;
                                                                                    TextView tvPhoneCode = ViewBindings.findChildViewById(root,
                                                                                            R.id.tv_phone_code);
                                                                                    if (tvPhoneCode != null) {
                                                                                        missingId = R.id.tv_register;
                                                                                        TextView tvRegister = ViewBindings.findChildViewById(root,
                                                                                                R.id.tv_register);
                                                                                        if (tvRegister != null) {
                                                                                            missingId = R.id.tv_user_id;
                                                                                            EditText tvUserId = ViewBindings.findChildViewById(root,
                                                                                                    R.id.tv_user_id);
                                                                                            if (tvUserId != null) {
                                                                                                return new LoginBinding((ConstraintLayout) root,
                                                                                                        cbPasswordPreview, cbUserAgreeCheck,
                                                                                                        llPhoneCode, llWechat, tvForgetPassword,
                                                                                                        tvLogin, tvPassword, tvPhoneCode,
                                                                                                        tvRegister, tvUserId);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a failed lookup, and the message carries the resource name of that view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        autoJumpEnabled = getIntent().getBooleanExtra("is_auto_jump_ai", true);

        // 初始化 ViewModel
        loginViewModel = new ObjectHolder(this).obtainViewModel(LoginViewModel.class);
        //初始化微信管理器
        WeChatLoginManager manager = WeChatManagerHolder.INSTANCE;
        // settings supplies appId and appSecret. The manager is the same static instance whose
        // listener list onDestroy later edits.
        AppSettings settings = SettingsHolder.instance;
        // The manager is shared. It is initialised on every launch of this screen with the WeChat
        // app id and secret.
        manager.init(this, settings.appId, settings.appSecret);
    }

    @Override
    public final void onDestroy() {
        // Removes tokenListener from the static manager's listeners. Without this step, the
        // manager would keep a reference to this destroyed screen.
        super.onDestroy();
        WeChatLoginManager manager = WeChatManagerHolder.INSTANCE;
        ThirdLoginCallback listener = tokenListener;
        if (listener != null) {
            manager.listeners.remove(listener);
        }
    }

    @Override
    public final void initListener() {
        mBinding.tvForgetPassword.setOnClickListener(new LoginClickListener(this, 0));
        mBinding.tvRegister.setOnClickListener(new LoginClickListener(this, 1));
        mBinding.tvLogin.setOnClickListener(new LoginClickListener(this, 2));
        mBinding.llPhoneCode.setOnClickListener(new LoginClickListener(this, 3));
        mBinding.llWechat.setOnClickListener(new LoginClickListener(this, 4));
        // The password preview checkbox reports its changes through SettingsToggleListener with
        // index 2 and this activity.
        mBinding.cbPasswordPreview.setOnCheckedChangeListener(new SettingsToggleListener(2, this));
        // The same watcher instance is added to both the user ID and password fields, so edits in
        // either field reach one object.
        l2_2 textWatcher = new l2_2(this, 14);
        mBinding.tvUserId.addTextChangedListener(textWatcher);
        mBinding.tvPassword.addTextChangedListener(textWatcher);
    }

    @Override
    public final void initView() {
        l_2.M(getWindow());

        String no_account = getString(R.string.ai_no_account);
        String to_register = getString(R.string.ai_to_register);
        String preText = no_account + to_register;
        // indexOf returns the first match. With a 12-character no-account text and an 8-character
        // register text, the coloured span covers positions 12 to 20, with both ends exclusive.
        int startIndex = preText.indexOf(to_register);
        int endIndex = startIndex + to_register.length();

        SpannableString ss = new SpannableString(preText);
        int color = getColor(R.color.ai_primary_color);
        ss.setSpan(new ForegroundColorSpan(color), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvRegister.setText(ss);

        // Called once here so the login button's enabled state matches the fields at start. With
        // both fields empty, the button starts disabled.
        updateLoginButton();

        isPhoneOrEmail = ActivityContextHelper.isChinese(this);
        // +86 is written into the phone-code label and the code picker is hidden, whichever hint
        // is chosen below.
        mBinding.tvPhoneCode.setText("+86");
        mBinding.llPhoneCode.setVisibility(View.GONE);
        if (isPhoneOrEmail) {
            mBinding.tvUserId.setHint(getString(R.string.please_input_phone_or_email));
        } else {
            mBinding.tvUserId.setHint(getString(R.string.ai_please_input_email));
        }
    }

    /**
     * 更新登录按钮状态
     */
    public final void updateLoginButton() {
        // Enabled only when both fields hold at least one character. The length is raw, so a lone
        // space counts, while an empty password keeps the button off even when the ID is filled.
        mBinding.tvLogin.setEnabled(mBinding.tvUserId.getText().length() > 0
                && mBinding.tvPassword.getText().length() > 0);
    }

    /**
     * 显示提示弹窗
     */
    public final void showTipDialog(String message) {
        if (tipDialog == null) {
            tipDialog = new ConfirmDialogFragment();
        }
        // Nothing is shown if the dialog is already attached or the activity is not resumed. In
        // that case the message is dropped rather than queued, so a call made while paused is
        // lost.
        if (tipDialog.isAdded()) return;
        if (!isResumed) return;
        // Title, message and showNegative = false are reset on each call, before the dialog is
        // shown under mTag.
        tipDialog.title = getString(R.string.ai_tip);
        tipDialog.showNegative = false;
        tipDialog.message = message;
        tipDialog.show(p(), mTag);
    }

    /**
     * Created with this activity at construction. onDestroy removes this same instance from the
     * WeChat manager's listener list.
     */
    public final ThirdLoginCallback tokenListener = new ThirdLoginCallback(this);

    public static final int NO_FLAG = 0;
}
