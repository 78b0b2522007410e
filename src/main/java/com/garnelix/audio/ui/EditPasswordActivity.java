/*
 * Screen for entering an old and a new password, each with a checkbox that toggles its preview.
 * createPresenter binds six views, and initData gets an AvatarViewModel from ObjectHolder.
 * EditPasswordClickListener handles the arrow and confirm clicks with codes 0 and 1.
 * EditPasswordToggleListener handles the checkboxes with code 0 for the new field and 1 for the
 * old one. Only the new-password field has a text watcher. showResultDialog reports an outcome
 * through one icon dialog that is created lazily and then reused.
 */
package com.garnelix.audio.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.l2_2;
import androidx.viewbinding.ViewBindings;

import app.core2.ObjectHolder;
import app.dialog.DismissListener;
import app.dialog.IconDialogFragment;
import app.listeners.EditPasswordClickListener;
import app.listeners.EditPasswordToggleListener;
import app.viewmodel.AvatarViewModel;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.base.BaseActivity;

import viewbinding.ViewBinding;

import y4.EditPasswordBinding;

public class EditPasswordActivity extends BaseActivity<EditPasswordBinding> {
    public static final int DEFAULT_VALUE = 0;

    public AvatarViewModel viewModel;
    public IconDialogFragment resultDialog;


    @Override
    public final ViewBinding createPresenter() {
        View view = getLayoutInflater().inflate(R.layout.activity_edit_password, null, false);
        // There are six lookups in this order. The exception names only the first view that is
        // missing.
        int id = R.id.cb_password_preview;
        CheckBox cbPasswordPreview = ViewBindings.findChildViewById(view, R.id.cb_password_preview);
        if (cbPasswordPreview != null) {
            id = R.id.cb_password_preview_old;
            CheckBox cbPasswordPreviewOld = ViewBindings.findChildViewById(view, R.id.cb_password_preview_old);
            if (cbPasswordPreviewOld != null) {
                id = R.id.et_password;
                EditText etPassword = ViewBindings.findChildViewById(view, R.id.et_password);
                if (etPassword != null) {
                    id = R.id.et_password_old;
                    EditText etPasswordOld = ViewBindings.findChildViewById(view, R.id.et_password_old);
                    if (etPasswordOld != null) {
                        id = R.id.iv_arrow;
                        ImageView ivArrow = ViewBindings.findChildViewById(view, R.id.iv_arrow);
                        if (ivArrow != null) {
                            id = R.id.tv_confirm;
                            TextView tvConfirm = ViewBindings.findChildViewById(view, R.id.tv_confirm);
                            if (tvConfirm != null) {
                                // The constructor takes the checkboxes before the text fields, the
                                // new-password field before the old one, then the arrow and
                                // confirm. Two arguments of the same type can be swapped without a
                                // compile error.
                                return new EditPasswordBinding((LinearLayout) view, cbPasswordPreview, cbPasswordPreviewOld, etPassword, etPasswordOld, ivArrow, tvConfirm);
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
    public final void initData() {
        viewModel = new ObjectHolder(this).obtainViewModel(AvatarViewModel.class);
    }


    @Override
    public final void initView() {

    }


    @Override
    public final void initListener() {

        binding.ivArrow.setOnClickListener(new EditPasswordClickListener(this, 0));
        // The toggle codes match the checkboxes: 0 for cb_password_preview and 1 for
        // cb_password_preview_old.
        binding.cbPasswordPreview.setOnCheckedChangeListener(new EditPasswordToggleListener(this, 0));
        binding.cbPasswordPreviewOld.setOnCheckedChangeListener(new EditPasswordToggleListener(this, 1));
        binding.tvConfirm.setOnClickListener(new EditPasswordClickListener(this, 1));
        // Edits to etPasswordOld do not reach this watcher.
        binding.etPassword.addTextChangedListener(new l2_2(this, 2));

    }


    /**
     * Called with false and a message, this sets ic_fail and the message, then shows the dialog
     * under the inherited tag.
     */
    public final void showResultDialog(boolean isSuccess, String message, DismissListener listener) {
        if (resultDialog == null) {
            resultDialog = new IconDialogFragment();
        }
        // The method returns quietly while the dialog is already added or the activity is not
        // resumed. Calls made in those states are lost, not queued.
        if (resultDialog.isAdded() || !resumed) {
            return;
        }
        resultDialog.iconRes = isSuccess ? R.drawable.ic_success : R.drawable.ic_fail;
        resultDialog.message = message;
        // The listener is only replaced when one is passed, so a null argument leaves the previous
        // listener in place.
        if (listener != null) {
            resultDialog.listener = listener;
        }
        resultDialog.show(p(), tag);
    }

}
