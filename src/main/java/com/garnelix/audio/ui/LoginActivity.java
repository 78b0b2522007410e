/*
 * Phone-and-password sign-in screen. createPresenter inflates the layout and checks each required
 * view. initData gets the AvatarViewModel and initialises the WeChat holder with this activity.
 * initListener gives each action its own LoginClickListener index and shares one text watcher
 * between the phone and password fields. refreshLoginButton enables sign-in only when both fields
 * hold text. showResultDialog reuses one IconDialogFragment for outcomes, and onDestroy removes
 * weChatListener from the holder's listeners.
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

import binding.LoginBinding;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.base.BaseActivity;
import com.garnelix.audio.ui.customview.AgreementCheckBox;
import com.hjq.shape.layout.ShapeConstraintLayout;

import app.dialog.DismissListener;
import app.dialog.IconDialogFragment;

import app.listeners.LoginClickListener;

import oa.b_2;

import q2.a_2;

import app.viewmodel.AvatarViewModel;

import app.config.WeChatManagerHolder;

public class LoginActivity extends BaseActivity<LoginBinding> {
    public AvatarViewModel viewModel;
    /**
     * Created lazily on the first showResultDialog call and reused afterwards.
     */
    public IconDialogFragment resultDialog;
    /** This screen's listener for the WeChat sign-in answer, while one is registered. */
    public app.viewmodel.LoginRequestCallback weChatListener;

    @Override
    public final a_2 createPresenter() {
        // The root is cast to LinearLayout when the binding is built, so the layout's root must be
        // one.
        View view = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        // missingId always holds the id being looked up, so the exception below names the first
        // view that is not found.
        int missingId = R.id.cb_user_agree_check;
        AgreementCheckBox cbUserAgreeCheck = ViewBindings.findChildViewById(view, R.id.cb_user_agree_check);
        if (cbUserAgreeCheck != null) {
            missingId = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(view, R.id.et_password);
            if (etPassword != null) {
                missingId = R.id.et_phone;
                EditText etPhone = ViewBindings.findChildViewById(view, R.id.et_phone);
                if (etPhone != null) {
                    missingId = R.id.iv_wechat;
                    ImageView ivWechat = ViewBindings.findChildViewById(view, R.id.iv_wechat);
                    if (ivWechat != null) {
                        missingId = R.id.sl_login;
                        ShapeConstraintLayout slLogin = ViewBindings.findChildViewById(view, R.id.sl_login);
                        if (slLogin != null) {
                            missingId = R.id.tv_forget_password;
                            TextView tvForgetPassword = ViewBindings.findChildViewById(view, R.id.tv_forget_password);
                            if (tvForgetPassword != null) {
                                missingId = R.id.tv_login;
                                TextView tvLogin = ViewBindings.findChildViewById(view, R.id.tv_login);
                                if (tvLogin != null) {
                                    missingId = R.id.tv_to_code_login;
                                    TextView tvToCodeLogin = ViewBindings.findChildViewById(view, R.id.tv_to_code_login);
                                    if (tvToCodeLogin != null) {
                                        missingId = R.id.tv_to_register;
                                        TextView tvToRegister = ViewBindings.findChildViewById(view, R.id.tv_to_register);
                                        if (tvToRegister != null) {
                                            missingId = R.id.tv_tourist_mode;
                                            TextView tvTouristMode = ViewBindings.findChildViewById(view, R.id.tv_tourist_mode);
                                            if (tvTouristMode != null) {
                                                // Arguments are positional and must follow the
                                                // LoginBinding constructor's order.
                                                return new LoginBinding((LinearLayout) view, cbUserAgreeCheck,
                                                        etPassword, etPhone, ivWechat, slLogin, tvForgetPassword,
                                                        tvLogin, tvToCodeLogin, tvToRegister, tvTouristMode);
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
        // Runs every time initData runs, passing this activity and the two string arguments to the
        // shared holder.
        WeChatManagerHolder.INSTANCE.init(this, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
    }

    @Override
    public final void initListener() {
        presenter.tvToRegister.setOnClickListener(new LoginClickListener(this, 0));
        presenter.tvForgetPassword.setOnClickListener(new LoginClickListener(this, 1));
        presenter.tvToCodeLogin.setOnClickListener(new LoginClickListener(this, 2));
        presenter.tvLogin.setOnClickListener(new LoginClickListener(this, 3));
        presenter.tvTouristMode.setOnClickListener(new LoginClickListener(this, 4));
        presenter.ivWechat.setOnClickListener(new LoginClickListener(this, 5));
        
        // One l2_2 instance is attached to both fields, so an edit in either field goes to the
        // same watcher.
        TextWatcher textWatcher = new l2_2(this, 5);
        presenter.etPhone.addTextChangedListener(textWatcher);
        presenter.etPassword.addTextChangedListener(textWatcher);
    }

    @Override
    public final void initView() {
        // Sets the initial state from the current text, so with both fields empty the button
        // starts disabled.
        refreshLoginButton();
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The same weChatListener reference that was registered must be passed here, or the holder
        // keeps a listener tied to this destroyed screen.
        WeChatManagerHolder.INSTANCE.listeners.remove(weChatListener);
    }

    public final void refreshLoginButton() {
        // Only length is checked: "1" and "" give disabled, and a single space in each field
        // already enables the button.
        boolean isEnable = presenter.etPhone.getText().length() > 0 && presenter.etPassword.getText().length() > 0;
        presenter.tvLogin.setEnabled(isEnable);
        b_2 builder = presenter.slLogin.getShapeDrawableBuilder();
        // Enabled picks primary_color and disabled picks text_color3 for the builder, and b() is
        // called once its fields are assigned. The text colour below follows the same state.
        builder.e = isEnable ? getColor(R.color.primary_color) : getColor(R.color.text_color3);
        builder.o = null;
        builder.b();
        presenter.tvLogin.setTextColor(isEnable ? getColor(R.color.text_color3) : getColor(R.color.hint_text_color));
    }

    public final void showResultDialog(boolean result, String resultMsg, DismissListener listener) {
        if (resultDialog == null) {
            resultDialog = new IconDialogFragment();
        }
        // A result that arrives while the screen is paused, or while the dialog is still showing,
        // is dropped rather than queued.
        if (resultDialog.isAdded() || !resumed) {
            return;
        }
        resultDialog.iconRes = (result ? R.drawable.ic_success : R.drawable.ic_fail);
        resultDialog.message = resultMsg;
        // A null listener leaves whatever listener an earlier call set, so that earlier listener
        // can fire for the new dialog.
        if (listener != null) {
            resultDialog.listener = listener;
        }
        resultDialog.show(p(), "LoginActivity");
    }
}
