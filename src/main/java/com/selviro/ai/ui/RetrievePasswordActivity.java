/*
 * Runs the password-reset screen. It inflates its layout and stops with an error if any expected
 * view is absent, then attaches three click listeners, two password-visibility checkbox listeners
 * and one shared text watcher. It then sets the starting button states and the id hint.
 * updateSubmitEnabled turns on the reset button once the id, the code and both password fields
 * hold text, and updateGetVcodeColor colours the code button by whether the id looks like an email
 * or an 11-digit number. A single reusable tip dialog carries messages, and the countdown timer is
 * cancelled when the activity is destroyed.
 */
package com.selviro.ai.ui;

import app.util.ActivityContextHelper;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.l2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.listeners.VerifyCodeCountDownTimer;

import com.garnelix.audio.R;
import com.google.android.material.textfield.e_2;
import com.google.android.material.textfield.l_2;
import com.selviro.ai.ui.base.BaseActivity;

import app.core2.ObjectHolder;

import app.databinding.RetrievePasswordBinding;

import q2.a_2;

import app.listeners2.RetrievePasswordClickListener;
import app.listeners2.RetrievePasswordCheckedListener;

import dialog.CountryCodeDialog;
import dialog.DialogActionListener;
import dialog.ConfirmDialogFragment;

import app.viewmodel2.LoginViewModel;

public class RetrievePasswordActivity extends BaseActivity<RetrievePasswordBinding> {

    public static final int STATE_IDLE = 0x00;

    /**
     * Read from ActivityContextHelper in initViews; only the id field's hint depends on it.
     */
    public boolean usePhone;
    public CountryCodeDialog inputState = new CountryCodeDialog();

    public LoginViewModel viewModel;
    /**
     * Built on the first showTipDialog call and kept for later calls.
     */
    public ConfirmDialogFragment tipDialog;

    /**
     * Constructed with 60 * 1000 = 60000 as the second argument; onDestroy cancels it.
     */
    public final VerifyCodeCountDownTimer countDownTimer = new VerifyCodeCountDownTimer(this, 60 * 1000L, 11);

    @Override
    public final a_2 inflateBinding() {
        // The view is inflated detached (no parent, attachToRoot false), and the cast below
        // requires its root to be a ConstraintLayout.
        View view = getLayoutInflater().inflate(R.layout.ai_activity_retrieve_password, null, false);
        int id;
        // 依次查找布局中的控件，缺少任一控件时抛出异常
        missingId:
        {
            // Each lookup first stores its id, so a break leaves the failing id behind for the
            // error message; a missing tv_password_tip2, for example, is reported by that name.
            id = R.id.cb_password_preview;
            CheckBox cbPasswordPreview = ViewBindings.findChildViewById(view, id);
            if (cbPasswordPreview == null) {
                break missingId;
            }
            id = R.id.cb_password_preview_again;
            CheckBox cbPasswordPreviewAgain = ViewBindings.findChildViewById(view, id);
            if (cbPasswordPreviewAgain == null) {
                break missingId;
            }
            // Presence-only checks like this one make sure the layout is complete, though these
            // views are not stored in the binding.
            id = R.id.cl_password;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.cl_password_again;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.cl_user_id;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.cl_vcode;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.ll_id_email;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.ll_id_phone;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.ll_id_type;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.ll_phone_code;
            LinearLayout llPhoneCode = ViewBindings.findChildViewById(view, id);
            if (llPhoneCode == null) {
                break missingId;
            }
            id = R.id.tab_id_type_email;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tab_id_type_phone;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_get_vcode;
            TextView tvGetVcode = ViewBindings.findChildViewById(view, id);
            if (tvGetVcode == null) {
                break missingId;
            }
            id = R.id.tv_id_type_email;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_id_type_phone;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_password;
            EditText tvPassword = ViewBindings.findChildViewById(view, id);
            if (tvPassword == null) {
                break missingId;
            }
            id = R.id.tv_password_again;
            EditText tvPasswordAgain = ViewBindings.findChildViewById(view, id);
            if (tvPasswordAgain == null) {
                break missingId;
            }
            id = R.id.tv_password_tip2;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_phone_code;
            TextView tvPhoneCode = ViewBindings.findChildViewById(view, id);
            if (tvPhoneCode == null) {
                break missingId;
            }
            id = R.id.tv_retrieve_password;
            TextView tvRetrievePassword = ViewBindings.findChildViewById(view, id);
            if (tvRetrievePassword == null) {
                break missingId;
            }
            id = R.id.tv_retrieve_password_welcome_tip;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_user_id;
            EditText tvUserId = ViewBindings.findChildViewById(view, id);
            if (tvUserId == null) {
                break missingId;
            }
            id = R.id.tv_vcode;
            EditText tvVcode = ViewBindings.findChildViewById(view, id);
            if (tvVcode == null) {
                break missingId;
            }
            // The eleven arguments are the root plus the ten captured views, in the order the
            // binding's constructor takes them.
            return new RetrievePasswordBinding((ConstraintLayout) view, cbPasswordPreview, cbPasswordPreviewAgain,
                    llPhoneCode, tvGetVcode, tvPassword, tvPasswordAgain, tvPhoneCode, tvRetrievePassword,
                    tvUserId, tvVcode);
        }
        // Reached only when a check broke out; the full resource name identifies exactly which
        // view the layout lacks.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViewModel() {
        // LoginViewModel is obtained here and kept in the public viewModel field.
        viewModel = new ObjectHolder(this).obtainViewModel(LoginViewModel.class);
    }


    @Override
    public final void bindListeners() {
        // Each listener gets this activity and a distinct index from 0 to 2, one per clickable
        // view; the checkbox listeners below use 0 and 1.
        binding.llPhoneCode.setOnClickListener(new RetrievePasswordClickListener(this, 0));
        binding.tvGetVcode.setOnClickListener(new RetrievePasswordClickListener(this, 1));
        binding.tvRetrievePassword.setOnClickListener(new RetrievePasswordClickListener(this, 2));

        binding.cbPasswordPreview.setOnCheckedChangeListener(new RetrievePasswordCheckedListener(this, 0));
        binding.cbPasswordPreviewAgain.setOnCheckedChangeListener(new RetrievePasswordCheckedListener(this, 1));

        // A single watcher is shared by the id, code and both password fields.
        final l2_2 inputTextWatcher = new l2_2(this, 17);
        binding.tvUserId.addTextChangedListener(inputTextWatcher);
        binding.tvVcode.addTextChangedListener(inputTextWatcher);
        binding.tvPassword.addTextChangedListener(inputTextWatcher);
        binding.tvPasswordAgain.addTextChangedListener(inputTextWatcher);
    }


    @Override
    public final void initViews() {
        l_2.M(getWindow());
        // Both refreshes run before the hint is set; with empty fields, the reset button starts
        // disabled and the code button starts in the hint colour.
        updateSubmitEnabled();
        updateGetVcodeColor();

        usePhone = ActivityContextHelper.isPhoneLoginEnabled(this);
        // The phone-code row is hidden and shows +86 in every case; usePhone changes only the hint
        // text.
        binding.tvPhoneCode.setText("+86");
        binding.llPhoneCode.setVisibility(View.GONE);
        if (usePhone) {
            binding.tvUserId.setHint(getString(R.string.please_input_phone_or_email));
        } else {
            binding.tvUserId.setHint(getString(R.string.ai_please_input_email));
        }
    }

    // 判断输入是邮箱或手机号点亮按钮
    public final void updateGetVcodeColor() {
        String input = binding.tvUserId.getText().toString();
        boolean isEmail = e_2.matchesRegex(input, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");
        boolean isPhone = e_2.matchesRegex(input, "^\\d{11}$");
        boolean valid = isEmail || isPhone;
        // Valid input gives the primary colour only while the code button is enabled; enabled
        // state itself is not touched here.
        binding.tvGetVcode.setTextColor(getColor((valid && binding.tvGetVcode.isEnabled()) ? R.color.ai_primary_color : R.color.ai_hint_text_color));
    }

    // 所有字段不为空时启用重置按钮
    public final void updateSubmitEnabled() {
        // Each field just has to be non-empty; whitespace counts, and the code's length is not
        // checked.
        boolean enabled = binding.tvUserId.getText().length() > 0
                && binding.tvPassword.getText().length() > 0
                && binding.tvPasswordAgain.getText().length() > 0
                && binding.tvVcode.getText().length() > 0;
        binding.tvRetrievePassword.setEnabled(enabled);
    }

    /**
     * The dialog is shared across calls; if it is already on screen, the new message is skipped
     * rather than queued.
     */
    public final void showTipDialog(String msg, DialogActionListener action) {
        if (tipDialog == null) {
            tipDialog = new ConfirmDialogFragment();
        }
        if (tipDialog.isShowing()) {
            return;
        }

        tipDialog.title = getString(R.string.ai_tip);
        // Each showing is a one-button notice with the standard tip title.
        tipDialog.showNegative = false;
        tipDialog.message = msg;
        // With a null action, the listener set by an earlier call stays attached.
        if (action != null) {
            tipDialog.listener = action;
        }
        tipDialog.show(p(), tag);
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops the timer while the activity is still whole.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
