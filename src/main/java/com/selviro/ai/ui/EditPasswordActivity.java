/*
 * Screen for resetting a password with an email or, where supported, a phone number plus a
 * verification code. createBinding checks 24 child views of the layout and keeps ten of them,
 * besides the root, in the binding. initListener wires the phone-code row, the get-code and submit
 * views, the two visibility checkboxes, and one shared text watcher on all four inputs.
 * updateSubmitEnabled and updateSubmitColor derive the submit view's enabled state and the
 * get-code color from the current field contents, and initView runs both once so the screen starts
 * consistent. Within this class, phoneMode only selects the user-id hint.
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
import app.core2.ObjectHolder;
import app.listeners2.EditPasswordClickListener;
import app.listeners2.PasswordVisibilityListener;
import app.viewmodel2.LoginViewModel;

import com.garnelix.audio.R;
import com.google.android.material.textfield.e_2;
import com.google.android.material.textfield.l_2;
import com.selviro.ai.ui.base.BaseActivity;

import dialog.ConfirmDialogFragment;
import dialog.CountryCodeDialog;
import dialog.DialogActionListener;

import databinding.EditPasswordBinding;

import q2.a_2;

public class EditPasswordActivity extends BaseActivity<EditPasswordBinding> {
    public CountryCodeDialog formHelper = new CountryCodeDialog();
    /**
     * Created by showTipDialog on its first call and reused afterwards.
     */
    public ConfirmDialogFragment tipDialog;
    public LoginViewModel viewModel;

    /**
     * False until initView stores the result of ActivityContextHelper.isPhoneLoginSupported.
     */
    public boolean phoneMode;

    /**
     * Built when the activity object is constructed; onDestroy cancels it.
     */
    public final VerifyCodeCountDownTimer codeTimer = new VerifyCodeCountDownTimer(this, 60000L, 8);

    public static final int DEFAULT_CODE = 0;

    // 更新提交按钮启用状态
    public final void updateSubmitEnabled() {
        // Submit is enabled only when the user id, the password, the repeated password and the
        // code are all non-empty. Only the length is checked, so a field holding just spaces
        // counts as filled. Neither the user-id format nor a match between the two passwords is
        // checked here.
        boolean canSubmit = binding.tvUserId.getText().length() > 0
                && binding.tvPassword.getText().length() > 0
                && binding.tvPasswordAgain.getText().length() > 0
                && binding.tvVcode.getText().length() > 0;
        binding.tvRetrievePassword.setEnabled(canSubmit);
    }

    /**
     * Sets only the get-code text color. The color is primary when the user id is an email or
     * exactly eleven digits and the get-code view is enabled, and the hint color otherwise. Both
     * formats are accepted whatever phoneMode holds. For example, "12345678901" passes the digit
     * pattern, while "1234567890" (ten digits) and "123-4567-8901" do not.
     */
    public final void updateSubmitColor() {
        String id = binding.tvUserId.getText().toString();

        // 校验格式
        boolean isValidFormat =  e_2.matchesRegex(id, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$") ||  e_2.matchesRegex(id, "^\\d{11}$");

        // Both conditions must hold: a valid id with the view disabled still gets the hint color.
        binding.tvGetVcode.setTextColor(isValidFormat && binding.tvGetVcode.isEnabled() ? getColor(R.color.ai_primary_color) : getColor(R.color.ai_hint_text_color));
    }

    @Override
    public final a_2 createBinding() {
        // Inflated without a parent, so the layout's root becomes the binding root and is cast to
        // ConstraintLayout on success.
        View view = getLayoutInflater().inflate(R.layout.ai_activity_edit_password, null, false);
        // Each required view is looked up in turn; the last id tried is reported if one is missing
        int id = R.id.cb_password_preview;
        CheckBox cbPasswordPreview = ViewBindings.findChildViewById(view, R.id.cb_password_preview);
        // The order of these checks matters only for the error message: the first missing view in
        // this sequence is the one reported. The containers, tabs, type labels, arrow, title and
        // password tip are only tested for presence.
        if (cbPasswordPreview != null) {
            id = R.id.cb_password_preview_again;
            CheckBox cbPasswordPreviewAgain = ViewBindings.findChildViewById(view, R.id.cb_password_preview_again);
            if (cbPasswordPreviewAgain != null) {
                id = R.id.cl_password;
                if (ViewBindings.findChildViewById(view, R.id.cl_password) != null) {
                    id = R.id.cl_password_again;
                    if (ViewBindings.findChildViewById(view, R.id.cl_password_again) != null) {
                        id = R.id.cl_user_id;
                        if (ViewBindings.findChildViewById(view, R.id.cl_user_id) != null) {
                            id = R.id.cl_vcode;
                            if (ViewBindings.findChildViewById(view, R.id.cl_vcode) != null) {
                                id = R.id.iv_arrow;
                                if (ViewBindings.findChildViewById(view, R.id.iv_arrow) != null) {
                                    id = R.id.ll_id_email;
                                    if (ViewBindings.findChildViewById(view, R.id.ll_id_email) != null) {
                                        id = R.id.ll_id_phone;
                                        if (ViewBindings.findChildViewById(view, R.id.ll_id_phone) != null) {
                                            id = R.id.ll_id_type;
                                            if (ViewBindings.findChildViewById(view, R.id.ll_id_type) != null) {
                                                id = R.id.ll_phone_code;
                                                LinearLayout llPhoneCode = ViewBindings.findChildViewById(view, R.id.ll_phone_code);
                                                if (llPhoneCode != null) {
                                                    id = R.id.tab_id_type_email;
                                                    if (ViewBindings.findChildViewById(view, R.id.tab_id_type_email) != null) {
                                                        id = R.id.tab_id_type_phone;
                                                        if (ViewBindings.findChildViewById(view, R.id.tab_id_type_phone) != null) {
                                                            id = R.id.tv_get_vcode;
                                                            TextView tvGetVcode = ViewBindings.findChildViewById(view, R.id.tv_get_vcode);
                                                            if (tvGetVcode != null) {
                                                                id = R.id.tv_id_type_email;
                                                                if (ViewBindings.findChildViewById(view, R.id.tv_id_type_email)
                                                                        != null) {
                                                                    id = R.id.tv_id_type_phone;
                                                                    if (ViewBindings.findChildViewById(view, R.id.tv_id_type_phone)
                                                                            != null) {
                                                                        id = R.id.tv_password;
                                                                        EditText tvPassword = ViewBindings.findChildViewById(view,
                                                                                R.id.tv_password);
                                                                        if (tvPassword != null) {
                                                                            id = R.id.tv_password_again;
                                                                            EditText tvPasswordAgain = ViewBindings.findChildViewById(view,
                                                                                    R.id.tv_password_again);
                                                                            if (tvPasswordAgain != null) {
                                                                                id = R.id.tv_password_tip;
                                                                                if (ViewBindings.findChildViewById(view,
                                                                                        R.id.tv_password_tip) != null) {
                                                                                    id = R.id.tv_phone_code;
                                                                                    TextView tvPhoneCode = ViewBindings.findChildViewById(view,
                                                                                            R.id.tv_phone_code);
                                                                                    if (tvPhoneCode != null) {
                                                                                        id = R.id.tv_retrieve_password;
                                                                                        TextView tvRetrievePassword = ViewBindings.findChildViewById(view,
                                                                                                R.id.tv_retrieve_password);
                                                                                        if (tvRetrievePassword != null) {
                                                                                            id = R.id.tv_title;
                                                                                            if (ViewBindings.findChildViewById(view, R.id.tv_title)
                                                                                                    != null) {
                                                                                                id = R.id.tv_user_id;
                                                                                                EditText tvUserId = ViewBindings.findChildViewById(view,
                                                                                                        R.id.tv_user_id);
                                                                                                if (tvUserId != null) {
                                                                                                    id = R.id.tv_vcode;
                                                                                                    EditText tvVcode = ViewBindings.findChildViewById(view,
                                                                                                            R.id.tv_vcode);
                                                                                                    if (tvVcode != null) {
                                                                                                        return new EditPasswordBinding((ConstraintLayout) view,
                                                                                                                cbPasswordPreview, cbPasswordPreviewAgain,
                                                                                                                llPhoneCode, tvGetVcode, tvPassword,
                                                                                                                tvPasswordAgain, tvPhoneCode,
                                                                                                                tvRetrievePassword, tvUserId, tvVcode);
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
            }
        }
        // Reached only if some lookup returned null, with id holding that view. If only the
        // password tip is absent, for example, the message names R.id.tv_password_tip.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViewModel() {
        ObjectHolder holder = new ObjectHolder(this);
        // viewModel stays null until this assignment.
        viewModel = holder.obtainViewModel(LoginViewModel.class);
    }

    @Override
    public final void initListener() {
        // The phone-code row gets index 0 even though initView sets it to GONE, and a GONE view
        // receives no taps until it is made visible again.
        binding.llPhoneCode.setOnClickListener(new EditPasswordClickListener(this, 0));

        // 获取验证码
        binding.tvGetVcode.setOnClickListener(new EditPasswordClickListener(this, 1));

        // 提交
        binding.tvRetrievePassword.setOnClickListener(new EditPasswordClickListener(this, 2));

        // 密码显示切换
        binding.cbPasswordPreview.setOnCheckedChangeListener(new PasswordVisibilityListener(this, 0));

        // The second checkbox belongs to the repeated password field; it gets index 1 on its own
        // listener instance, while the first gets 0.
        binding.cbPasswordPreviewAgain.setOnCheckedChangeListener(new PasswordVisibilityListener(this, 1));


        // 输入状态校验
        l2_2 inputWatcher = new l2_2(this, 12);


        // The same watcher instance is attached to all four inputs, which are the same four fields
        // that updateSubmitEnabled reads.
        binding.tvUserId.addTextChangedListener(inputWatcher);
        binding.tvVcode.addTextChangedListener(inputWatcher);
        binding.tvPassword.addTextChangedListener(inputWatcher);
        binding.tvPasswordAgain.addTextChangedListener(inputWatcher);

    }

    @Override
    public final void initView() {

        l_2.M(getWindow());

        // 确保初始状态正确
        updateSubmitEnabled();
        // This runs before phoneMode is read, but updateSubmitColor does not read phoneMode, so
        // the order does not change the result.
        updateSubmitColor();

        // Read once here; the hint set below is not updated if the result would change while the
        // activity is open.
        phoneMode = ActivityContextHelper.isPhoneLoginSupported(this);

        // The phone-code text is set and its row hidden whatever phoneMode is.
        binding.tvPhoneCode.setText("+86");

        binding.llPhoneCode.setVisibility(View.GONE);

        // With phone login supported, the hint asks for a phone number or an email; otherwise it
        // asks for an email only.
        if (phoneMode) {
            binding.tvUserId.setHint(getString(R.string.please_input_phone_or_email));
        } else {
            binding.tvUserId.setHint(getString(R.string.ai_please_input_email));
        }


    }

    /**
     * If the dialog is already added, nothing happens and msg is lost. A null listener leaves in
     * place any listener from an earlier call, and the title and single-button setting are applied
     * again each time.
     */
    public final void showTipDialog(String msg, DialogActionListener listener) {
        if (tipDialog == null) {
            tipDialog = new ConfirmDialogFragment();
        }
        if (tipDialog.isAdded()) {
            return;
        }
        tipDialog.title = getString(R.string.ai_tip);
        tipDialog.showNegative = false;
        tipDialog.message = msg;
        if (listener != null) {
            tipDialog.listener = listener;
        }
        tipDialog.show(p(), tag);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so the timer does not keep running after the activity
        // is destroyed.
        codeTimer.cancel();
        super.onDestroy();
    }

}
