/*
 * Phone-and-verification-code sign-in screen, built like the password screen but with a code field
 * and a resend countdown. The constructor creates a 60-second VerifyCodeCountDownTimer before any
 * lifecycle call, and onDestroy cancels it. createPresenter checks every required view, and
 * initListener wires one LoginCodeClickListener index per action plus one watcher shared by the
 * phone and code fields. refreshLoginButton enables sign-in only when both fields hold text, and
 * showResultDialog reuses a single IconDialogFragment.
 */
package com.garnelix.audio.ui;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.l2_2;
import androidx.viewbinding.ViewBindings;

import binding.LoginCodeBinding;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.base.BaseActivity;
import com.garnelix.audio.ui.customview.AgreementCheckBox;
import com.hjq.shape.layout.ShapeConstraintLayout;

import app.dialog.DismissListener;
import app.dialog.IconDialogFragment;

import app.listeners.AiHomeClickListener;
import app.listeners.LoginCodeClickListener;
import app.listeners.VerifyCodeCountDownTimer;

import oa.b_2;

import q2.a_2;

import app.viewmodel.AvatarViewModel;

public class LoginCodeActivity extends BaseActivity<LoginCodeBinding> {
    public static final int DEFAULT_FLAG = 0;
    public AvatarViewModel viewModel;
    /**
     * Final and created in the constructor, so it already exists when any listener or onDestroy
     * touches it.
     */
    public final VerifyCodeCountDownTimer countDownTimer;
    public IconDialogFragment resultDialog;

    public LoginCodeActivity() {
        // 60000L milliseconds is a 60-second countdown, bound to this activity with index 2.
        countDownTimer = new VerifyCodeCountDownTimer(this, 60000L, 2);
    }

    @Override
    public final a_2 createPresenter() {
        // The root is cast to LinearLayout for the binding, so the layout's root must be one.
        View view = getLayoutInflater().inflate(R.layout.activity_login_code, null, false);
        // missingId is set before each lookup, so the exception names the first absent view; for
        // example, a missing et_vcode gives R.id.et_vcode.
        int missingId = R.id.cb_user_agree_check;
        AgreementCheckBox cbUserAgreeCheck = ViewBindings.findChildViewById(view, R.id.cb_user_agree_check);
        if (cbUserAgreeCheck != null) {
            missingId = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(view, R.id.et_phone);
            if (etPhone != null) {
                missingId = R.id.et_vcode;
                EditText etVcode = ViewBindings.findChildViewById(view, R.id.et_vcode);
                if (etVcode != null) {
                    missingId = R.id.iv_wechat;
                    ImageView ivWechat = ViewBindings.findChildViewById(view, R.id.iv_wechat);
                    if (ivWechat != null) {
                        missingId = R.id.sl_login;
                        ShapeConstraintLayout slLogin = ViewBindings.findChildViewById(view, R.id.sl_login);
                        if (slLogin != null) {
                            missingId = R.id.tv_forget_password;
                            TextView tvForgetPassword = ViewBindings.findChildViewById(view, R.id.tv_forget_password);
                            if (tvForgetPassword != null) {
                                missingId = R.id.tv_get_vcode;
                                TextView tvGetVcode = ViewBindings.findChildViewById(view, R.id.tv_get_vcode);
                                if (tvGetVcode != null) {
                                    missingId = R.id.tv_login;
                                    TextView tvLogin = ViewBindings.findChildViewById(view, R.id.tv_login);
                                    if (tvLogin != null) {
                                        missingId = R.id.tv_to_password_login;
                                        TextView tvToPasswordLogin = ViewBindings.findChildViewById(view, R.id.tv_to_password_login);
                                        if (tvToPasswordLogin != null) {
                                            missingId = R.id.tv_to_register;
                                            TextView tvToRegister = ViewBindings.findChildViewById(view, R.id.tv_to_register);
                                            if (tvToRegister != null) {
                                                missingId = R.id.tv_tourist_mode;
                                                TextView tvTouristMode = ViewBindings.findChildViewById(view, R.id.tv_tourist_mode);
                                                if (tvTouristMode != null) {
                                                    // Arguments are positional and must follow the
                                                    // LoginCodeBinding constructor's order.
                                                    return new LoginCodeBinding((LinearLayout) view, cbUserAgreeCheck,
                                                            etPhone, etVcode, ivWechat, slLogin, tvForgetPassword,
                                                            tvGetVcode, tvLogin, tvToPasswordLogin, tvToRegister,
                                                            tvTouristMode);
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        viewModel = (AvatarViewModel) new nc.c_2(this).c(AvatarViewModel.class);
    }

    @Override
    public final void initListener() {
        presenter.tvToRegister.setOnClickListener(new LoginCodeClickListener(this, 0));
        presenter.tvForgetPassword.setOnClickListener(new LoginCodeClickListener(this, 1));
        presenter.tvToPasswordLogin.setOnClickListener(new LoginCodeClickListener(this, 2));
        presenter.tvLogin.setOnClickListener(new LoginCodeClickListener(this, 3));
        presenter.tvTouristMode.setOnClickListener(new LoginCodeClickListener(this, 4));
        // Unlike the other controls, this listener gets no reference to this activity, only the
        // index 1.
        presenter.ivWechat.setOnClickListener(new AiHomeClickListener(1));
        presenter.tvGetVcode.setOnClickListener(new LoginCodeClickListener(this, 5));
        
        // One l2_2 instance with index 6 is shared by both fields.
        TextWatcher textWatcher = new l2_2(this, 6);
        presenter.etPhone.addTextChangedListener(textWatcher);
        presenter.etVcode.addTextChangedListener(textWatcher);
    }

    @Override
    public final void initView() {
        // Fields start empty, so the login button starts disabled.
        refreshLoginButton();
    }

    public final void refreshLoginButton() {
        // Only length counts, so any character in both fields enables the button; the code's
        // length and digits are not checked here.
        boolean isEnable = presenter.etPhone.getText().length() > 0 && presenter.etVcode.getText().length() > 0;
        presenter.tvLogin.setEnabled(isEnable);
        b_2 builder = presenter.slLogin.getShapeDrawableBuilder();
        // The enabled state selects primary_color and the disabled state text_color3 for the
        // builder before b() is called.
        builder.e = isEnable ? getColor(R.color.primary_color) : getColor(R.color.text_color3);
        builder.o = null;
        builder.b();
        presenter.tvLogin.setTextColor(isEnable ? getColor(R.color.text_color3) : getColor(R.color.hint_text_color));
    }

    public final void showResultDialog(boolean result, String resultMsg, DismissListener listener) {
        if (resultDialog == null) {
            resultDialog = new IconDialogFragment();
        }
        // Drops the result when the dialog is already added or the activity is not resumed.
        if (resultDialog.isAdded() || !resumed) {
            return;
        }
        resultDialog.iconRes = (result ? R.drawable.ic_success : R.drawable.ic_fail);
        resultDialog.message = resultMsg;
        // A null listener keeps the one from an earlier call.
        if (listener != null) {
            resultDialog.listener = listener;
        }
        resultDialog.show(this.p(), tag);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no timer callback reaches this activity once it is
        // being torn down.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
