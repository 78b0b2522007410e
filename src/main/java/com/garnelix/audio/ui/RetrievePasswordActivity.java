/*
 * Runs a password reset form: phone, verification code and a new password entered twice.
 * createPresenter binds the fields. initListener attaches the two password-visibility toggles, the
 * get-code and confirm click handlers, and one shared text listener on all inputs.
 * updateButtonState enables confirm only when all four inputs are non-empty, showResultDialog
 * reports outcomes through a lazily created icon dialog, and onDestroy cancels the 60000 ms
 * countdown.
 */
package com.garnelix.audio.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.l2_2;
import androidx.viewbinding.ViewBindings;

import app.listeners.VerifyCodeCountDownTimer;
import app.listeners.RetrievePasswordToggleListener;
import app.listeners.RetrievePasswordClickListener;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.base.BaseActivity;
import com.hjq.shape.layout.ShapeConstraintLayout;

import app.dialog.DismissListener;
import app.dialog.IconDialogFragment;

import app.viewmodel.AvatarViewModel;

import provider.ModelProvider;

import shape.ShapeBuilder;

import viewbinding.ViewBinding;

import databinding.RetrievePasswordBinding;

public class RetrievePasswordActivity extends BaseActivity<RetrievePasswordBinding> {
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
            new VerifyCodeCountDownTimer(this, 60000L, 4);

    // Inflates the layout and binds its views; a missing view fails with its resource name.
    @Override
    public final ViewBinding createPresenter() {
        View view = getLayoutInflater().inflate(R.layout.activity_retrieve_password, null, false);
        // Lookups run in this fixed order and id follows them, so a missing view is reported by
        // its own resource name, e.g. R.id.sl_confirm if the confirm container is absent.
        int id = R.id.cb_password_preview;
        CheckBox cbPasswordPreview = ViewBindings.findChildViewById(view, R.id.cb_password_preview);
        if (cbPasswordPreview != null) {
            id = R.id.cb_password_preview_again;
            CheckBox cbPasswordPreviewAgain = ViewBindings.findChildViewById(view, R.id.cb_password_preview_again);
            if (cbPasswordPreviewAgain != null) {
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
                                id = R.id.sl_confirm;
                                ShapeConstraintLayout slConfirm = ViewBindings.findChildViewById(view, R.id.sl_confirm);
                                if (slConfirm != null) {
                                    id = R.id.tv_confirm;
                                    TextView tvConfirm = ViewBindings.findChildViewById(view, R.id.tv_confirm);
                                    if (tvConfirm != null) {
                                        id = R.id.tv_get_vcode;
                                        TextView tvGetVcode = ViewBindings.findChildViewById(view, R.id.tv_get_vcode);
                                        if (tvGetVcode != null) {
                                            // Root must be a LinearLayout for this cast to
                                            // succeed.
                                            return new RetrievePasswordBinding((LinearLayout) view, cbPasswordPreview,
                                                    cbPasswordPreviewAgain, etPassword, etPasswordAgain, etPhone,
                                                    etVcode, slConfirm, tvConfirm, tvGetVcode);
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
        // Called once at setup so the confirm button reflects the fields' initial text.
        updateButtonState();
    }

    @Override
    public final void initData() {
        viewModel = (AvatarViewModel) new ModelProvider(this).get(AvatarViewModel.class);
    }

    @Override
    public final void initListener() {
        binding.cbPasswordPreview.setOnCheckedChangeListener(new RetrievePasswordToggleListener(this, 0));
        binding.cbPasswordPreviewAgain.setOnCheckedChangeListener(new RetrievePasswordToggleListener(this, 1));
        binding.tvGetVcode.setOnClickListener(new RetrievePasswordClickListener(this, 0));
        binding.tvConfirm.setOnClickListener(new RetrievePasswordClickListener(this, 1));
        // A single listener instance watches all four inputs.
        final l2_2 listener = new l2_2(this, 8);
        binding.etPhone.addTextChangedListener(listener);
        binding.etVcode.addTextChangedListener(listener);
        binding.etPassword.addTextChangedListener(listener);
        binding.etPasswordAgain.addTextChangedListener(listener);
    }

    public final void updateButtonState() {
        // True only if every field is non-empty; e.g. all filled except the verification code
        // gives false and disables confirm.
        final boolean enabled = binding.etPhone.getText().length() > 0 &&
                binding.etVcode.getText().length() > 0 &&
                binding.etPassword.getText().length() > 0 &&
                binding.etPasswordAgain.getText().length() > 0;
        binding.tvConfirm.setEnabled(enabled);
        final ShapeBuilder db = binding.slConfirm.getShapeDrawableBuilder();
        db.solidColor = enabled ? getColor(R.color.primary_color) : getColor(R.color.text_color3);
        // Clearing gradient colors before intoBackground leaves only the solid color chosen above.
        db.solidGradientColors = null;
        db.intoBackground();
        binding.tvConfirm.setTextColor(enabled ? getColor(R.color.text_color3) : getColor(R.color.hint_text_color));
    }

    public final void showResultDialog(boolean res, String msg, DismissListener listener) {
        // Built on first use and reused for each later result.
        if (resultDialog == null) resultDialog = new IconDialogFragment();
        // Returns early while a result is still on screen or the activity is not resumed, so that
        // result is dropped, not queued.
        if (resultDialog.isShowing() || !resumed) return;
        resultDialog.iconRes = res ? R.drawable.ic_success : R.drawable.ic_fail;
        resultDialog.message = msg;
        // Passing null keeps whatever listener an earlier call set.
        if (listener != null) resultDialog.listener = listener;
        resultDialog.show(getSupportFragmentManager(), tag);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before super.onDestroy tears the activity down.
        countDownTimer.cancel();
        super.onDestroy();
    }

}
