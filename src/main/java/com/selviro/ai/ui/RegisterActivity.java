/*
 * Runs the sign-up screen. It inflates the layout and stops with an error if any expected view is
 * missing, attaches click, checkbox and text listeners, and then sets the login link colour, the
 * id hint and the starting button states. Edits to the input fields feed two refresh methods:
 * updateSubmitEnabled turns on the register button once all four fields hold text, and
 * updateGetVcodeColor colours the code button by whether the id looks like an email or an 11-digit
 * number. initViews and both refresh methods read binding, so inflateBinding's result must be in
 * place first. A single reusable tip dialog shows messages, and the activity's countdown timer is
 * cancelled on destroy.
 */
package com.selviro.ai.ui;

import app.util.ActivityContextHelper;

import android.text.InputType;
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

import app.listeners.VerifyCodeCountDownTimer;

import com.garnelix.audio.R;
import com.google.android.material.textfield.e_2;
import com.google.android.material.textfield.l_2;
import com.selviro.ai.ui.base.BaseActivity;
import com.garnelix.audio.ui.customview.AgreementCheckBox;

import app.core2.ObjectHolder;

import bindings.RegisterBinding;

import q2.a_2;

import app.listeners2.RegisterClickListener;
import app.listeners2.RegisterPasswordToggleListener;

import dialog.CountryCodeDialog;
import dialog.DialogActionListener;
import dialog.ConfirmDialogFragment;

import app.viewmodel2.LoginViewModel;

public class RegisterActivity extends BaseActivity<RegisterBinding> {

    public static final int STATE_IDLE = 0x00;

    /**
     * Set in initViews from ActivityContextHelper; it decides whether the id field's hint asks for
     * a phone number or an email.
     */
    public boolean usePhone;

    public CountryCodeDialog inputState = new CountryCodeDialog();

    /**
     * Created lazily by showTipDialog on first use and then reused for every later message.
     */
    public ConfirmDialogFragment tipDialog;

    /**
     * Filled by initViewModel; the field is public, and listeners are built with this activity.
     */
    public LoginViewModel viewModel;

    /**
     * The second argument is 60 * 1000 = 60000; onDestroy cancels the timer, so its lifetime ends
     * with this activity.
     */
    public final VerifyCodeCountDownTimer countDownTimer = new VerifyCodeCountDownTimer(this, 60 * 1000L, 10);

    @Override
    public final a_2 inflateBinding() {
        // The layout is inflated with no parent and attachToRoot false, so the root is returned on
        // its own; the cast to ConstraintLayout below throws ClassCastException if the layout's
        // root is another type.
        View view = getLayoutInflater().inflate(R.layout.ai_activity_register, null, false);
        int id;
        // 依次查找布局中的控件，缺少任一控件时抛出异常
        missingId:
        {
            // id is assigned before every lookup so that, when a check breaks out of the block, id
            // still holds the view that failed; a layout without tv_vcode, for example, ends with
            // id = R.id.tv_vcode, and the exception names that entry.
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
            id = R.id.cb_user_agree_check;
            AgreementCheckBox cbUserAgreeCheck = ViewBindings.findChildViewById(view, id);
            if (cbUserAgreeCheck == null) {
                break missingId;
            }
            // Containers like this one are only checked for presence and are not passed into the
            // binding.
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
            id = R.id.tv_password_tip;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_phone_code;
            TextView tvPhoneCode = ViewBindings.findChildViewById(view, id);
            if (tvPhoneCode == null) {
                break missingId;
            }
            id = R.id.tv_register;
            TextView tvRegister = ViewBindings.findChildViewById(view, id);
            if (tvRegister == null) {
                break missingId;
            }
            id = R.id.tv_register_welcome_tip;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_to_login;
            TextView tvToLogin = ViewBindings.findChildViewById(view, id);
            if (tvToLogin == null) {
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
            // Reached only when every check passed; the thirteen arguments are the root plus the
            // twelve views captured above, in the constructor's parameter order.
            return new RegisterBinding((ConstraintLayout) view, cbPasswordPreview, cbPasswordPreviewAgain,
                    cbUserAgreeCheck, llPhoneCode, tvGetVcode, tvPassword, tvPasswordAgain, tvPhoneCode,
                    tvRegister, tvToLogin, tvUserId, tvVcode);
        }
        // Reached only through a break; getResourceName returns the full package:type/entry name,
        // which makes the message point at the exact view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViewModel() {
        // The result goes into the public viewModel field; this screen asks for the same
        // LoginViewModel class as the password-retrieval screen.
        viewModel = new ObjectHolder(this).obtainViewModel(LoginViewModel.class);
    }

    @Override
    public final void bindListeners() {
        // Each click listener gets this activity and its own index from 0 to 3, one index per
        // clickable view; the two checkbox listeners below get 0 and 1 the same way.
        binding.tvToLogin.setOnClickListener(new RegisterClickListener(this, 0));
        binding.llPhoneCode.setOnClickListener(new RegisterClickListener(this, 1));
        binding.tvGetVcode.setOnClickListener(new RegisterClickListener(this, 2));
        binding.tvRegister.setOnClickListener(new RegisterClickListener(this, 3));
        binding.cbPasswordPreview.setOnCheckedChangeListener(new RegisterPasswordToggleListener(this, 0));
        binding.cbPasswordPreviewAgain.setOnCheckedChangeListener(new RegisterPasswordToggleListener(this, 1));

        // One watcher instance is added to all four inputs, so an edit in any of them reaches the
        // same object.
        final l2_2 inputTextWatcher = new l2_2(this, 16);
        binding.tvUserId.addTextChangedListener(inputTextWatcher);
        binding.tvVcode.addTextChangedListener(inputTextWatcher);
        binding.tvPassword.addTextChangedListener(inputTextWatcher);
        binding.tvPasswordAgain.addTextChangedListener(inputTextWatcher);
    }


    @Override
    public final void initViews() {
        l_2.M(getWindow());
        // The span colours only the login part of the joined text. start comes from indexOf, so if
        // have_account is 17 characters and to_login is 6, start = 17 and end = 23. If the login
        // text also appeared inside have_account, indexOf would return that earlier position.
        String toLogin = getString(R.string.ai_to_login);
        String login = getString(R.string.ai_have_account) + toLogin;
        int start = login.indexOf(toLogin);
        int end = start + toLogin.length();
        SpannableString stringSpan = new SpannableString(login);
        stringSpan.setSpan(new ForegroundColorSpan(getColor(R.color.ai_primary_color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvToLogin.setText(stringSpan);

        // This hint is replaced by one of the two hints below once usePhone is known; the input
        // type stays plain text either way.
        binding.tvUserId.setHint(R.string.ai_please_input_email);
        binding.tvUserId.setInputType(InputType.TYPE_CLASS_TEXT);
        // With the fields empty, this first pass leaves the register button disabled and the code
        // button in the hint colour.
        updateSubmitEnabled();
        updateGetVcodeColor();

        // The phone-code row stays hidden with +86 as its text whatever usePhone is; only the hint
        // changes.
        usePhone = ActivityContextHelper.isPhoneLoginEnabled(this);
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
        // This sets the colour only: a disabled code button keeps the hint colour even for a valid
        // id, and the method never changes whether the button is enabled.
        binding.tvGetVcode.setTextColor(getColor((valid && binding.tvGetVcode.isEnabled()) ? R.color.ai_primary_color : R.color.ai_hint_text_color));
    }

    // 所有字段不为空时启用注册按钮
    public final void updateSubmitEnabled() {
        // Only lengths are tested, so a field holding a single space counts as filled.
        boolean enabled = binding.tvUserId.getText().length() > 0
                && binding.tvPassword.getText().length() > 0
                && binding.tvPasswordAgain.getText().length() > 0
                && binding.tvVcode.getText().length() > 0;
        binding.tvRegister.setEnabled(enabled);
    }

    /**
     * There is only one tip dialog; a call made while it is showing returns early, and its message
     * is dropped.
     */
    public final void showTipDialog(String msg, DialogActionListener action) {
        if (tipDialog == null) {
            tipDialog = new ConfirmDialogFragment();
        }
        if (tipDialog.isShowing()) {
            return;
        }

        tipDialog.title = getString(R.string.ai_tip);
        // The dialog is set up as a single-button notice each time it is shown.
        tipDialog.showNegative = false;
        tipDialog.message = msg;
        // A null action leaves the listener from an earlier call in place, so a later message can
        // still run the previous action.
        if (action != null) {
            tipDialog.listener = action;
        }
        tipDialog.show(p(), tag);
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped first, while the activity is still intact, and then the base class
        // finishes destroying it.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
