/*
 * Runs a phone registration form with phone, verification code, a password entered twice and an
 * agreement checkbox. createPresenter binds the fields. initListener attaches password-visibility
 * toggles, click handlers for login, get-code and register, and one shared text listener on all
 * four inputs. updateButtonState enables the register button only when every input is non-empty
 * and recolors its container to match. showResultDialog reports outcomes through a lazily created
 * icon dialog, and the 60000 ms code countdown is cancelled when the activity is destroyed.
 */
package com.garnelix.audio.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.l2_2;
import androidx.viewbinding.ViewBindings;

import app.listeners.RegisterPasswordToggleListener;
import app.listeners.VerifyCodeCountDownTimer;
import app.listeners.RegisterClickListener;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.base.BaseActivity;
import com.garnelix.audio.ui.customview.AgreementCheckBox;
import com.hjq.shape.layout.ShapeConstraintLayout;

import app.dialog.DismissListener;
import app.dialog.IconDialogFragment;

import app.viewmodel.AvatarViewModel;

import provider.ModelProvider;

import shape.ShapeBuilder;

import viewbinding.ViewBinding;

import app.databinding.RegisterBinding;

public class RegisterActivity extends BaseActivity<RegisterBinding> {
    /**
     * 默认状态
     */
    public static final int DEFAULT_STATE = 0;
    /**
     * ViewModel
     */
    public AvatarViewModel viewModel;
    /**
     * 结果对话框
     */
    public IconDialogFragment resultDialog;
    /**
     * 验证码计时器
     */
    public final VerifyCodeCountDownTimer countDownTimer =
            new VerifyCodeCountDownTimer(this, 60000L, 3);

    // Inflates the layout and binds its views; a missing view fails with its resource name.
    @Override
    public final ViewBinding createPresenter() {
        View view = getLayoutInflater().inflate(R.layout.activity_register, null, false);
        // id is updated before each lookup, so the exception names the first absent view; for
        // example, a layout without et_vcode fails with R.id.et_vcode.
        int id = R.id.cb_password_preview;
        CheckBox cbPasswordPreview = ViewBindings.findChildViewById(view, R.id.cb_password_preview);
        if (cbPasswordPreview != null) {
            id = R.id.cb_password_preview_again;
            CheckBox cbPasswordPreviewAgain = ViewBindings.findChildViewById(view, R.id.cb_password_preview_again);
            if (cbPasswordPreviewAgain != null) {
                id = R.id.cb_user_agree_check;
                AgreementCheckBox cbUserAgreeCheck = ViewBindings.findChildViewById(view, R.id.cb_user_agree_check);
                if (cbUserAgreeCheck != null) {
                    id = R.id.et_password;
                    EditText etPassword = ViewBindings.findChildViewById(view, R.id.et_password);
                    if (etPassword != null) {
                        id = R.id.et_password_again;
                        EditText etPasswordAgain = ViewBindings.findChildViewById(view, R.id.et_password_again);
                        if (etPasswordAgain != null) {
                            id = R.id.et_phone;
                            EditText etPhone = ViewBindings.findChildViewById(view, R.id.et_phone);
                            if (etPhone != null) {
                                id = R.id.et_vcode;
                                EditText etVcode = ViewBindings.findChildViewById(view, R.id.et_vcode);
                                if (etVcode != null) {
                                    id = R.id.iv_wechat;
                                    // iv_wechat must exist in the layout but is not passed to the
                                    // binding.
                                    if (ViewBindings.findChildViewById(view, R.id.iv_wechat) != null) {
                                        id = R.id.sl_register;
                                        ShapeConstraintLayout slRegister = ViewBindings.findChildViewById(view,
                                                R.id.sl_register);
                                        if (slRegister != null) {
                                            id = R.id.tv_get_vcode;
                                            TextView tvGetVcode = ViewBindings.findChildViewById(view, R.id.tv_get_vcode);
                                            if (tvGetVcode != null) {
                                                id = R.id.tv_register;
                                                TextView tvRegister = ViewBindings.findChildViewById(view, R.id.tv_register);
                                                if (tvRegister != null) {
                                                    id = R.id.tv_to_login;
                                                    TextView tvToLogin = ViewBindings.findChildViewById(view, R.id.tv_to_login);
                                                    if (tvToLogin != null) {
                                                        return new RegisterBinding((LinearLayout) view,
                                                                cbPasswordPreview, cbPasswordPreviewAgain,
                                                                cbUserAgreeCheck, etPassword, etPasswordAgain,
                                                                etPhone, etVcode, slRegister, tvGetVcode,
                                                                tvRegister, tvToLogin);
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // Runs once at setup so the register button starts in the state that matches the fields'
        // initial text.
        updateButtonState();
    }

    @Override
    public final void initData() {
        viewModel = (AvatarViewModel) new ModelProvider(this).get(AvatarViewModel.class);
    }

    @Override
    public final void initListener() {
        binding.cbPasswordPreview.setOnCheckedChangeListener(new RegisterPasswordToggleListener(this, 0));
        binding.cbPasswordPreviewAgain.setOnCheckedChangeListener(new RegisterPasswordToggleListener(this, 1));
        binding.tvToLogin.setOnClickListener(new RegisterClickListener(this, 0));
        binding.tvGetVcode.setOnClickListener(new RegisterClickListener(this, 1));
        binding.tvRegister.setOnClickListener(new RegisterClickListener(this, 2));
        // One listener instance is shared by all four inputs rather than one per field.
        final l2_2 listener = new l2_2(this, 7);
        binding.etPhone.addTextChangedListener(listener);
        binding.etVcode.addTextChangedListener(listener);
        binding.etPassword.addTextChangedListener(listener);
        binding.etPasswordAgain.addTextChangedListener(listener);
    }

    public final void updateButtonState() {
        // Enabled only if all four fields hold at least one character; e.g. phone, code and first
        // password filled but the second password empty gives false. Only the lengths are checked
        // here.
        final boolean enabled = binding.etPhone.getText().length() > 0 &&
                binding.etVcode.getText().length() > 0 &&
                binding.etPassword.getText().length() > 0 &&
                binding.etPasswordAgain.getText().length() > 0;
        binding.tvRegister.setEnabled(enabled);
        final ShapeBuilder db = binding.slRegister.getShapeDrawableBuilder();
        db.solidColor = enabled ? getColor(R.color.primary_color) : getColor(R.color.text_color3);
        // Gradient colors are cleared before intoBackground so only the solid color chosen above
        // is applied.
        db.solidGradientColors = null;
        db.intoBackground();
        // The same color resource text_color3 serves as the disabled background and as the enabled
        // text color.
        binding.tvRegister.setTextColor(enabled ? getColor(R.color.text_color3) : getColor(R.color.hint_text_color));
    }

    public final void showResultDialog(boolean res, String msg, DismissListener listener) {
        // The dialog is created on first use and then reused for every later result.
        if (resultDialog == null) resultDialog = new IconDialogFragment();
        // Skips the call when the dialog is already up or the activity is not resumed, so no
        // result is shown from the background and a second result does not replace the first on
        // screen.
        if (resultDialog.isShowing() || !resumed) return;
        resultDialog.iconRes = res ? R.drawable.ic_success : R.drawable.ic_fail;
        resultDialog.message = msg;
        // A null listener leaves the previous one in place; e.g. a call with listener L followed
        // by one with null still dismisses through L.
        if (listener != null) resultDialog.listener = listener;
        resultDialog.show(getSupportFragmentManager(), tag);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so the countdown stops before the activity is torn
        // down.
        countDownTimer.cancel();
        super.onDestroy();
    }

}
