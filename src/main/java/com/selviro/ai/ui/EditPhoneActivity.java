/*
 * Screen for entering a phone number and a verification code, with a phone-code row and label in
 * its layout. createBinding checks the required views and keeps seven of them, besides the root,
 * in the binding. initListener wires four click targets and a text watcher on the number field.
 * updateSubmitState recolors the get-code text when the entered number is exactly eleven digits
 * and the view is enabled. initView hides the phone-code row and fills its label, the tip dialog
 * is reused across calls, and the code timer is cancelled on destroy.
 */
package com.selviro.ai.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.l2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.listeners.VerifyCodeCountDownTimer;
import app.core2.ObjectHolder;
import app.listeners2.EditPhoneClickListener;
import app.viewmodel2.LoginViewModel;

import com.garnelix.audio.R;
import com.google.android.material.textfield.e_2;
import com.google.android.material.textfield.l_2;
import com.selviro.ai.ui.base.BaseActivity;

import dialog.ConfirmDialogFragment;
import dialog.CountryCodeDialog;
import dialog.DialogActionListener;

import databinding.AiEditPhoneBinding;

import q2.a_2;

public class EditPhoneActivity  extends
    BaseActivity<AiEditPhoneBinding> {

    /**
     * Created by showTipDialog on its first call and reused afterwards.
     */
    public ConfirmDialogFragment tipDialog;
    /**
     * Null until initViewModel assigns it.
     */
    public LoginViewModel viewModel;
    public CountryCodeDialog formHelper = new CountryCodeDialog();

    /**
     * Built when the activity object is constructed; onDestroy cancels it.
     */
    public final VerifyCodeCountDownTimer codeTimer = new VerifyCodeCountDownTimer(this, 60000L, 9);

    public static final int DEFAULT_CODE = 0;

    /**
     * Changes only the get-code text color and reads, but never sets, the view's enabled state.
     * For example, "12345678901" with the view enabled gives ai_primary_color. "1234567890" (ten
     * digits), or any text with a prefix, spaces or dashes, fails the pattern and gives
     * ai_hint_text_color.
     */
    public static void updateSubmitState(EditPhoneActivity activity) {

        String phone = activity.binding.tvUserId.getText().toString();
        // The pattern accepts digits only, exactly eleven of them, from start to end.
        boolean isPhone = e_2.matchesRegex(phone, "^\\d{11}$") ;

        int isPhoneEnabled = activity.binding.tvGetVcode.isEnabled() ? R.color.ai_primary_color : R.color.ai_hint_text_color;

        activity.binding.tvGetVcode.setTextColor(isPhone ? activity.getColor(isPhoneEnabled) : activity.getColor(R.color.ai_hint_text_color));
    }

    @Override
    public final a_2 createBinding() {
        // Inflated without a parent, so the layout's root becomes the binding root.
        View view = getLayoutInflater().inflate(R.layout.ai_activity_edit_phone, null, false);
        // Each required view is looked up in turn; the last id tried is reported if one is missing
        int id = R.id.cl_user_id;
        // cl_user_id, cl_vcode and tv_title are only checked for presence; a missing view is
        // reported by the id last assigned before its lookup.
        if (ViewBindings.findChildViewById(view, R.id.cl_user_id) != null) {
            id = R.id.cl_vcode;
            if (ViewBindings.findChildViewById(view, R.id.cl_vcode) != null) {
                id = R.id.iv_arrow;
                ImageView ivArrow = ViewBindings.findChildViewById(view, R.id.iv_arrow);
                if (ivArrow != null) {
                    id = R.id.ll_phone_code;
                    LinearLayout llPhoneCode = ViewBindings.findChildViewById(view, R.id.ll_phone_code);
                    if (llPhoneCode != null) {
                        id = R.id.tv_change;
                        TextView tvChange = ViewBindings.findChildViewById(view, R.id.tv_change);
                        if (tvChange != null) {
                            id = R.id.tv_get_vcode;
                            TextView tvGetVcode = ViewBindings.findChildViewById(view, R.id.tv_get_vcode);
                            if (tvGetVcode != null) {
                                id = R.id.tv_phone_code;
                                TextView tvPhoneCode = ViewBindings.findChildViewById(view, R.id.tv_phone_code);
                                if (tvPhoneCode != null) {
                                    id = R.id.tv_title;
                                    if (ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                        id = R.id.tv_user_id;
                                        EditText tvUserId = ViewBindings.findChildViewById(view, R.id.tv_user_id);
                                        if (tvUserId != null) {
                                            id = R.id.tv_vcode;
                                            EditText tvVcode = ViewBindings.findChildViewById(view, R.id.tv_vcode);
                                            if (tvVcode != null) {
                                                return new AiEditPhoneBinding((ConstraintLayout) view, ivArrow,
                                                        llPhoneCode, tvChange, tvGetVcode, tvPhoneCode, tvUserId,
                                                        tvVcode);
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
        // Reached only when a lookup returned null, so id names the first missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViewModel() {
        ObjectHolder holder = new ObjectHolder(this);
        viewModel = holder.obtainViewModel(LoginViewModel.class);
    }

    @Override
    public final void initListener() {

        // One listener class serves the four click targets, with indexes 0 to 3 and this activity
        // in each instance.
        binding.ivArrow.setOnClickListener(new EditPhoneClickListener(this, 0));

        // initView sets this row to GONE, so it takes no taps until it is made visible again.
        binding.llPhoneCode.setOnClickListener(new EditPhoneClickListener(this, 1));

        binding.tvChange.setOnClickListener(new EditPhoneClickListener(this, 2));

        binding.tvGetVcode.setOnClickListener(new EditPhoneClickListener(this, 3));

        // Registered only on the number field; edits to the code field do not reach it.
        l2_2 phoneWatcher = new l2_2(this, 13);
        binding.tvUserId.addTextChangedListener(phoneWatcher);
    }

    @Override
    public final void initView() {
        l_2.M(getWindow());
        // Hidden at start, so the label text set on the next line is not visible until the row is
        // shown.
        binding.llPhoneCode.setVisibility(View.GONE);
        binding.tvPhoneCode.setText("+86");
    }

    /**
     * If the dialog is already added, the call returns without showing msg. A null listener keeps
     * the listener set by an earlier call, and the title and single-button setting are applied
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
        // Cancelled before super.onDestroy so the timer stops along with the activity.
        codeTimer.cancel();
        super.onDestroy();
    }

}
