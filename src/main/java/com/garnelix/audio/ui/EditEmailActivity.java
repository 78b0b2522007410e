/*
 * Screen for entering an email address and a verification code. createPresenter binds the two
 * fields and three clickable views. EditEmailClickListener handles the arrow, get-code and confirm
 * clicks with codes 0, 1 and 2. One shared input watcher follows both fields. A 60-second
 * VerifyCodeCountDownTimer lives as long as the activity and is cancelled in onDestroy.
 * showResultDialog shows one reused icon dialog with a success or failure message.
 */
package com.garnelix.audio.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.l2_2;
import androidx.viewbinding.ViewBindings;

import app.core2.ObjectHolder;
import app.dialog.DismissListener;
import app.dialog.IconDialogFragment;
import app.listeners.EditEmailClickListener;
import app.listeners.VerifyCodeCountDownTimer;
import app.viewmodel.AvatarViewModel;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.base.BaseActivity;

import viewbinding.ViewBinding;

import y4.EditEmailBinding;

public class EditEmailActivity extends BaseActivity<EditEmailBinding> {

    public AvatarViewModel viewModel;
    public IconDialogFragment resultDialog;
    /**
     * 60000L milliseconds is 60 seconds. The last argument is 0 here and 1 in EditPhoneActivity.
     */
    public final VerifyCodeCountDownTimer countDownTimer = new VerifyCodeCountDownTimer(this, 60000L, 0);


    @Override
    public final ViewBinding createPresenter() {
        View view = getLayoutInflater().inflate(R.layout.activity_edit_email, null, false);
        // The lookups run in a fixed order and the first missing view ends the chain. If
        // tv_confirm is absent, the exception names tv_confirm even when tv_get_vcode is absent
        // too.
        int id = R.id.et_email;
        EditText etEmail = ViewBindings.findChildViewById(view, R.id.et_email);
        if (etEmail != null) {
            id = R.id.et_vcode;
            EditText etVcode = ViewBindings.findChildViewById(view, R.id.et_vcode);
            if (etVcode != null) {
                id = R.id.iv_arrow;
                ImageView ivArrow = ViewBindings.findChildViewById(view, R.id.iv_arrow);
                if (ivArrow != null) {
                    id = R.id.tv_confirm;
                    TextView tvConfirm = ViewBindings.findChildViewById(view, R.id.tv_confirm);
                    if (tvConfirm != null) {
                        id = R.id.tv_get_vcode;
                        TextView tvGetVcode = ViewBindings.findChildViewById(view, R.id.tv_get_vcode);
                        if (tvGetVcode != null) {
                            return new EditEmailBinding((LinearLayout) view, etEmail, etVcode, ivArrow, tvConfirm, tvGetVcode);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void initData() {
        viewModel = new ObjectHolder(this).obtainViewModel(AvatarViewModel.class);

    }


    @Override
    public final void initView() {

    }


    @Override
    public final void initListener() {

        binding.ivArrow.setOnClickListener(new EditEmailClickListener(this, 0));
        binding.tvGetVcode.setOnClickListener(new EditEmailClickListener(this, 1));
        binding.tvConfirm.setOnClickListener(new EditEmailClickListener(this, 2));
        // One watcher object is registered on both fields, so an edit to either one reaches the
        // same instance.
        l2_2 inputWatcher = new l2_2(this, 1);
        binding.etEmail.addTextChangedListener(inputWatcher);
        binding.etVcode.addTextChangedListener(inputWatcher);

    }


    /**
     * The dialog fragment is created on the first call and reused after that. A call returns
     * without showing anything while the dialog is already added or while the activity is not
     * resumed, so a second message sent during display is dropped. A null listener keeps whatever
     * listener an earlier call set.
     */
    public final void showResultDialog(boolean isSuccess, String message, DismissListener listener) {
        if (resultDialog == null) {
            resultDialog = new IconDialogFragment();
        }
        if (resultDialog.isAdded() || !resumed) {
            return;
        }
        // isSuccess picks only the icon; the message text is shown as given.
        resultDialog.iconRes = isSuccess ? R.drawable.ic_success : R.drawable.ic_fail;
        resultDialog.message = message;
        if (listener != null) {
            resultDialog.listener = listener;
        }
        resultDialog.show(p(), tag);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before the base class tears down.
        countDownTimer.cancel();
        super.onDestroy();
    }

}
