/*
 * Builds a text-entry dialog from dialog_common_edit: an EditText prefilled with message, an
 * optional title and hint, a 20-character limit on typing, and clear, cancel and confirm views.
 * createDialog hands clicks, focus changes and text changes to dispatcher objects built around
 * this fragment or the binding, and onStarted then centres the window at full width. If a required
 * child view is missing, createDialog throws a NullPointerException that names it.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.s3_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.m_2;
import androidx.viewbinding.ViewBindings;

import app.ai.adapter.ClickDispatcher;
import app.listeners.ActionClickListener;

import com.garnelix.audio.R;
import com.selviro.lib.util.StringUtil;

/**
 * Dialog with a single-line text field, a clear icon and cancel/confirm buttons. All public fields
 * are read only when createDialog() builds the view, so they must be set before that.
 */
public class InputDialogFragment extends m_2 {
    public static final int DEFAULT_VALUE = 0;

    public String titleText;
    public String message;
    public DeviceDialogCallback listener;
    public String hint;


    @Override
    public final void onStarted() {
        super.onStarted();
        Dialog dialog = shownDialog;
        // With no dialog in shownDialog there is no window to adjust.
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the screen width,
            // is as tall as its content, and is centred.
            WindowManager.LayoutParams p = window.getAttributes();
            p.gravity = Gravity.CENTER;
            p.width = -1;
            p.height = -2;
            View decorView = window.getDecorView();
            // With the decor view's padding set to zero, the content is not inset from the window
            // edges.
            decorView.setPadding(0, 0, 0, 0);
            window.setAttributes(p);
        }
    }


    @Override
    public final Dialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_common_edit, null, false);
        // id always holds the view about to be looked up; for example, if tv_msg_title is missing,
        // the throw below uses R.id.tv_msg_title's resource name.
        int id = R.id.iv_clear;
        ImageView ivClear = ViewBindings.findChildViewById(view, R.id.iv_clear);
        if (ivClear != null) {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(view, R.id.tv_cancel);
            if (tvCancel != null) {
                id = R.id.tv_confirm;
                TextView tvConfirm = ViewBindings.findChildViewById(view, R.id.tv_confirm);
                if (tvConfirm != null) {
                    id = R.id.tv_msg;
                    // In this layout tv_msg is the editable field, not a plain label.
                    EditText tvMsg = ViewBindings.findChildViewById(view, R.id.tv_msg);
                    if (tvMsg != null) {
                        id = R.id.tv_msg_title;
                        TextView tvMsgTitle = ViewBindings.findChildViewById(view, R.id.tv_msg_title);
                        if (tvMsgTitle != null) {
                            id = R.id.view_width;
                            View viewWidth = ViewBindings.findChildViewById(view, R.id.view_width);
                            if (viewWidth != null) {
                                s3_2 binding = new s3_2((ConstraintLayout) view, ivClear, tvCancel, tvConfirm, tvMsg,
                                        tvMsgTitle, viewWidth);
                                // Message, title and hint are each applied only when non-empty;
                                // otherwise the layout's defaults stay. Message becomes the
                                // field's starting text.
                                if (!StringUtil.isNullOrEmpty(message)) {
                                    tvMsg.setText(message);
                                }
                                if (!StringUtil.isNullOrEmpty(titleText)) {
                                    tvMsgTitle.setText(titleText);
                                }
                                if (!StringUtil.isNullOrEmpty(hint)) {
                                    tvMsg.setHint(hint);
                                }
                                builder.setView(binding.getRoot());

                                // The filter is installed after setText(message), so it does not
                                // cut a preset message. For example, a 25-character message shows
                                // in full, and while the text stays above 20 characters,
                                // LengthFilter rejects any further typed characters.
                                InputFilter inputFilter = new InputFilter.LengthFilter(20);
                                tvMsg.setFilters(new InputFilter[]{inputFilter});
                                // The confirm dispatcher holds both this fragment and the binding;
                                // the clear, focus and text handlers receive only the binding.
                                tvConfirm.setOnClickListener(new ClickDispatcher(this, 5, binding));
                                tvCancel.setOnClickListener(new ActionClickListener(5, this));
                                tvMsg.setOnFocusChangeListener(new FocusChangeDispatcher(0, binding));

                                tvMsg.addTextChangedListener(new ClearIconWatcher(binding));
                                ivClear.setOnClickListener(new ActionClickListener(6, binding));

                                Dialog ret = builder.create();
                                // Touches outside the window do not close this dialog.
                                ret.setCanceledOnTouchOutside(false);
                                ret.getWindow().setBackgroundDrawable(new ColorDrawable(DEFAULT_VALUE));
                                ret.getWindow().setDimAmount(0.4f);

                                return ret;
                            }
                        }
                    }
                }
            }
        }
        // A required child view is missing from the layout
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
