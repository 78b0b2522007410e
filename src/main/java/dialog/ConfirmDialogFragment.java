/*
 * Builds a confirmation dialog from the layout ai_dialog_common and reports button presses to a
 * DialogActionListener. createDialog looks up each required child view and wraps them in a
 * ConnectionHost binding. It then fills in the texts and shows or hides the icon, title and
 * buttons from the public fields. Each button's DialogClickListener dismisses the dialog and then
 * calls the listener. onDestroyed puts the fields back to defaults, so a reused instance starts
 * again from them.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.garnelix.audio.R;

import binding.ConnectionHost;

/**
 * Confirmation dialog with an optional icon, a title, a message and up to two buttons. createDialog() reads
 * these fields when it builds the view, so any change made after the dialog is built does not
 * show.
 */
public class ConfirmDialogFragment extends androidx.fragment.app.m_2 {
    /**
     * Marks that no icon was given. Any other iconResId shows that image and hides the title.
     */
    public static final int UNSET = 0;

    /**
     * Read once, when the dialog is built, and passed to setCanceledOnTouchOutside. It is false by
     * default, so a touch outside does not close the dialog.
     */
    public boolean cancelable;
    public int iconResId;
    public String message;

    public final String negativeText;
    /**
     * Receives onPositive from the confirm button and onDismiss2 from the cancel button, each
     * after the dialog is dismissed. When it is null, clicks only dismiss.
     */
    public DialogActionListener listener;

    public String positiveText;
    public boolean showNegative;
    public boolean showPositive;
    public String title;

    public ConfirmDialogFragment() {
        title = "";
        message = "";
        positiveText = "";
        negativeText = "";
        showNegative = true;
        showPositive = true;
        cancelable = false;
    }

    @Override
    public final void onDestroyed() {
        super.onDestroyed();
        // The listener is dropped and the defaults restored. Unlike the constructor, this sets
        // positiveText to the confirm string from resources rather than to an empty string.
        listener = null;
        iconResId = 0;
        showNegative = true;
        showPositive = true;
        title = "";
        message = "";
        positiveText = getString(R.string.ai_confirm);
        setCancelable(true);
    }

    @Override
    public final Dialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View inflate = requireActivity().getLayoutInflater().inflate(R.layout.ai_dialog_common, null, false);
        // i always holds the id being looked up, so the exception below names the first missing
        // view. For example, a layout without tv_cancel fails with that id's resource name.
        int i = R.id.iv_msg_icon;
        ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.iv_msg_icon);
        if (imageView != null) {
            i = R.id.msg_header_container;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(inflate, R.id.msg_header_container);
            if (constraintLayout != null) {
                i = R.id.tv_cancel;
                TextView textView = ViewBindings.findChildViewById(inflate, R.id.tv_cancel);
                if (textView != null) {
                    i = R.id.tv_msg;
                    TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.tv_msg);
                    if (textView2 != null) {
                        i = R.id.tv_msg_title;
                        TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.tv_msg_title);
                        if (textView3 != null) {
                            i = R.id.tv_ok;
                            TextView textView4 = ViewBindings.findChildViewById(inflate, R.id.tv_ok);
                            if (textView4 != null) {
                                i = R.id.view_height_line;
                                View view = ViewBindings.findChildViewById(inflate, R.id.view_height_line);
                                if (view != null) {
                                    i = R.id.view_width_line;
                                    View view2 = ViewBindings.findChildViewById(inflate, R.id.view_width_line);
                                    if (view2 != null) {
                                        ConnectionHost aiDialogCommonBinding = new ConnectionHost((ConstraintLayout) inflate, imageView, constraintLayout, textView, textView2, textView3, textView4, view, view2,2);
                                        builder.setView(aiDialogCommonBinding.getRoot());
                                        ((TextView) aiDialogCommonBinding.titleView).setText(title);
                                        textView2.setText(message);
                                        if (!com.google.android.material.textfield.e_2.L(positiveText)) {
                                            textView4.setText(positiveText);
                                        }
                                        String str = negativeText;
                                        if (!com.google.android.material.textfield.e_2.L(str)) {
                                            ((TextView) aiDialogCommonBinding.cancelView).setText(str);
                                        }
                                        // The icon and the title never show together: with an icon
                                        // the title is hidden, and without one the title shows.
                                        if (iconResId != UNSET) {
                                            ((ImageView) aiDialogCommonBinding.iconView).setVisibility(0);
                                            ((TextView) aiDialogCommonBinding.titleView).setVisibility(View.GONE);
                                            ((ImageView) aiDialogCommonBinding.iconView).setImageResource(iconResId);
                                        } else {
                                            ((ImageView) aiDialogCommonBinding.iconView).setVisibility(View.GONE);
                                            ((TextView) aiDialogCommonBinding.titleView).setVisibility(0);
                                        }
                                        // This block sets the cancel button and heightLine
                                        // together. For example, showNegative true with
                                        // showPositive false makes heightLine visible here, and
                                        // the block below then hides it.
                                        if (showNegative) {
                                            ((TextView) aiDialogCommonBinding.cancelView).setVisibility(0);
                                            ((View) aiDialogCommonBinding.heightLine).setVisibility(0);
                                        } else {
                                            ((TextView) aiDialogCommonBinding.cancelView).setVisibility(View.GONE);
                                            ((View) aiDialogCommonBinding.heightLine).setVisibility(View.GONE);
                                        }
                                        // heightLine's visibility is set in both button blocks.
                                        // Because this block runs second, it decides the final
                                        // state: visible only when both buttons are shown.
                                        if (showPositive) {
                                            textView4.setVisibility(0);
                                            ((View) aiDialogCommonBinding.heightLine).setVisibility(showNegative ? 0 : View.GONE);
                                        } else {
                                            textView4.setVisibility(View.GONE);
                                            ((View) aiDialogCommonBinding.heightLine).setVisibility(View.GONE);
                                        }
                                        // When neither button is shown, the divider view found
                                        // under view_height_line is hidden as well.
                                        if (!showNegative && !showPositive) {
                                            view.setVisibility(View.GONE);
                                        }
                                        textView4.setSelected(true);
                                        // Listener codes are 0 for confirm, 1 for cancel and 2 for
                                        // the root. DialogClickListener takes clicks on the root
                                        // without doing anything.
                                        textView4.setOnClickListener(new DialogClickListener(this, 0));
                                        ((TextView) aiDialogCommonBinding.cancelView).setOnClickListener(new DialogClickListener(this, 1));
                                        aiDialogCommonBinding.getRoot().setOnClickListener(new DialogClickListener(this, 2));
                                        Dialog create = builder.create();
                                        // Whether a touch outside closes the dialog follows the
                                        // cancelable field as it stands at build time.
                                        create.setCanceledOnTouchOutside(cancelable);
                                        // Colour 0 is fully transparent, so only the inflated
                                        // layout draws. A dim amount of 0.4 darkens what lies
                                        // behind the dialog partway.
                                        create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                        create.getWindow().setDimAmount(0.4f);
                                        return create;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. The message names the id left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
