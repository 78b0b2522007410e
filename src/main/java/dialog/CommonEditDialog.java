/*
 * Builds an edit dialog from the ai_dialog_common_edit layout, with an optional title and hint,
 * and tells an EditDialogListener when it closes without confirmation. The confirmed flag links
 * the steps: onStarted clears it each time the dialog starts, and the click handlers wired in
 * createDialog receive this dialog. onDismiss then reads the flag to decide whether the listener
 * hears about the close. title and hint take effect only if they are set before createDialog runs.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garnelix.audio.R;

import app.ai.adapter.ClickDispatcher;
import app.listeners.ActionClickListener;

public class CommonEditDialog extends androidx.fragment.app.m_2 {
    public EditDialogListener listener;
    public String hint;
    public String title;
    /**
     * Cleared in onStarted and read in onDismiss; while it is true, a dismissal is not reported to
     * the listener.
     */
    public boolean confirmed;

    @Override
    public final void onStarted() {
        super.onStarted();
        this.confirmed = false;
    }

    @Override
    public final Dialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View inflate = requireActivity().getLayoutInflater().inflate(R.layout.ai_dialog_common_edit, null, false);
        // viewId is set to each ID just before its lookup, so the exception at the end names the
        // first missing view. For example, if tv_msg is absent while the header and cancel views
        // exist, it names tv_msg.
        int viewId = R.id.msg_header_container;
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(inflate, R.id.msg_header_container);
        if (constraintLayout != null) {
            viewId = R.id.tv_cancel;
            TextView textView = ViewBindings.findChildViewById(inflate, R.id.tv_cancel);
            if (textView != null) {
                viewId = R.id.tv_msg;
                EditText editText = ViewBindings.findChildViewById(inflate, R.id.tv_msg);
                if (editText != null) {
                    viewId = R.id.tv_msg_title;
                    TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.tv_msg_title);
                    if (textView2 != null) {
                        viewId = R.id.tv_ok;
                        TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.tv_ok);
                        if (textView3 != null) {
                            androidx.appcompat.widget.u_2 binding = new androidx.appcompat.widget.u_2((ConstraintLayout) inflate, constraintLayout, textView, editText, textView2, textView3, 10);
                            if (!com.google.android.material.textfield.e_2.L(null)) {
                                ((EditText) binding.e).setText(null);
                            }
                            if (!com.google.android.material.textfield.e_2.L(this.title)) {
                                ((TextView) binding.f).setText(this.title);
                            }
                            if (!com.google.android.material.textfield.e_2.L(this.hint)) {
                                ((EditText) binding.e).setHint(this.hint);
                            }
                            // After the view is attached, the input gets a LengthFilter of 30, so
                            // typing or pasting 40 characters keeps only the first 30. The two
                            // text views get click handlers that hold this dialog, and the first
                            // one also holds the binding.
                            builder.setView(binding.getRoot());
                            ((EditText) binding.e).setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                            ((TextView) binding.g).setOnClickListener(new ClickDispatcher(this, 22, binding));
                            ((TextView) binding.d).setOnClickListener(new ActionClickListener(26, this));
                            AlertDialog create = builder.create();
                            create.setCanceledOnTouchOutside(false);
                            // Color 0 is fully transparent, so the default window frame disappears
                            // and only the layout's own shape shows, over content dimmed by 0.4 on
                            // a 0 to 1 scale.
                            create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            create.getWindow().setDimAmount(0.4f);
                            return create;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        EditDialogListener editDialogListener = this.listener;
        // Both conditions must hold: with no listener nothing is reported, and once confirmed is
        // true the dismissal stays silent.
        if (editDialogListener != null && !this.confirmed) {
            editDialogListener.onDismiss();
        }
    }
}
