/*
 * Screen for entering an email address and a verification code. createBinding inflates the layout
 * and checks each required child view, then initListener attaches click listeners to the arrow,
 * change and get-code views and a text watcher to the email field. updateSubmitState recolors the
 * get-code text from the email field's contents and the get-code view's enabled state.
 * showTipDialog reuses one confirm dialog for messages. The public view model and code timer
 * fields can be reached through the activity instance passed to the listeners, and the timer is
 * cancelled when the activity is destroyed.
 */
package com.selviro.ai.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.l2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.listeners.VerifyCodeCountDownTimer;
import app.core2.ObjectHolder;
import app.listeners2.EditEmailClickListener;
import app.viewmodel2.LoginViewModel;

import com.garnelix.audio.R;
import com.google.android.material.textfield.e_2;
import com.google.android.material.textfield.l_2;
import com.selviro.ai.ui.base.BaseActivity;

import dialog.ConfirmDialogFragment;
import dialog.DialogActionListener;

import databinding.EditEmailBinding;

import q2.a_2;

public class EditEmailActivity extends BaseActivity<EditEmailBinding> {

    /**
     * Created by showTipDialog on its first call and reused by every later call.
     */
    public ConfirmDialogFragment tipDialog;
    /**
     * Null until initViewModel assigns it.
     */
    public LoginViewModel viewModel;

    /**
     * Built when the activity object is constructed; onDestroy cancels it.
     */
    public final VerifyCodeCountDownTimer codeTimer = new VerifyCodeCountDownTimer(this, 60000L, 7);
    public static final int DEFAULT_CODE = 0;

    public static void updateSubmitState(EditEmailActivity activity) {

        String email = activity.binding.tvUserId.getText().toString();
        // The pattern needs word characters with optional parts joined by -, + or ., an @, a
        // domain of word parts joined by - or ., then at least one dot followed by word
        // characters.
        boolean isEmail = e_2.matchesRegex(email, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");

        int isEmailEnabled = activity.binding.tvGetVcode.isEnabled() ? R.color.ai_primary_color : R.color.ai_hint_text_color;

        activity.binding.tvGetVcode.setTextColor(isEmail ?  activity.getColor(isEmailEnabled) : activity.getColor(R.color.ai_hint_text_color));
    }

    @Override
    public final a_2 createBinding() {
        // Inflated without a parent, so the layout's own root becomes the binding root and is cast
        // to ConstraintLayout below.
        View view = getLayoutInflater().inflate(R.layout.ai_activity_edit_email, null, false);
        // Each required view is looked up in turn; the last id tried is reported if one is missing
        int id = R.id.cl_user_id;
        // cl_user_id, cl_vcode and tv_title are only checked for presence; the binding keeps the
        // other five views.
        if (ViewBindings.findChildViewById(view, R.id.cl_user_id) != null) {
            id = R.id.cl_vcode;
            if (ViewBindings.findChildViewById(view, R.id.cl_vcode) != null) {
                id = R.id.iv_arrow;
                ImageView ivArrow = ViewBindings.findChildViewById(view, R.id.iv_arrow);
                if (ivArrow != null) {
                    id = R.id.tv_change;
                    TextView tvChange = ViewBindings.findChildViewById(view, R.id.tv_change);
                    if (tvChange != null) {
                        id = R.id.tv_get_vcode;
                        TextView tvGetVcode = ViewBindings.findChildViewById(view, R.id.tv_get_vcode);
                        if (tvGetVcode != null) {
                            id = R.id.tv_title;
                            if (ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                id = R.id.tv_user_id;
                                EditText tvUserId = ViewBindings.findChildViewById(view, R.id.tv_user_id);
                                if (tvUserId != null) {
                                    id = R.id.tv_vcode;
                                    EditText tvVcode = ViewBindings.findChildViewById(view, R.id.tv_vcode);
                                    if (tvVcode != null) {
                                        return new EditEmailBinding((ConstraintLayout) view, ivArrow, tvChange,
                                                tvGetVcode, tvUserId, tvVcode);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. A missing tv_change, for example, leaves id at
        // R.id.tv_change, so the message names that view.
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

        // One listener class serves all three views; each instance holds this activity and gets
        // its own index, 0, 1 or 2.
        binding.ivArrow.setOnClickListener(new EditEmailClickListener(this, 0));

        binding.tvChange.setOnClickListener(new EditEmailClickListener(this, 1));

        binding.tvGetVcode.setOnClickListener(new EditEmailClickListener(this, 2));

        // Registered only on the email field, so edits to the code field do not reach it.
        l2_2 emailWatcher = new l2_2(this, 11);
        binding.tvUserId.addTextChangedListener(emailWatcher);
    }

    @Override
    public final void initView() {
        l_2.M(getWindow());
    }



    /**
     * If the dialog is already added, the call returns at once and the new message is dropped
     * instead of the dialog being shown twice. The title and the single-button setting are applied
     * again on every call. A null listener keeps whatever listener an earlier call set.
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
