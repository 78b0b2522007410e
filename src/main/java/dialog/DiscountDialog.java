/*
 * Builds a discount offer dialog from the ai_dialog_disconut layout and wires two of its views to
 * DiscountClickListener. The listener with action 0 dismisses the dialog and starts payment
 * through the WechatPayCallback field; action 1 only dismisses. If hint is set before
 * createDialog, it becomes the hint of one of the text views.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garnelix.audio.R;

import app.listeners2.WechatPayCallback;

public class DiscountDialog extends androidx.fragment.app.m_2 {
    public static final int NO_SELECTION;

    static {
        NO_SELECTION = 0;
    }
    public String hint;
    /**
     * DiscountClickListener reads this at tap time, so it can be set after the dialog is built.
     */
    public WechatPayCallback listener;

    @Override
    public final Dialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View inflate = requireActivity().getLayoutInflater().inflate(R.layout.ai_dialog_disconut, null, false);
        // Each lookup stores its ID first, so the exception at the end names the first view not
        // found.
        int viewId = R.id.iv_cancel;
        ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.iv_cancel);
        if (imageView != null) {
            viewId = R.id.iv_top_logo;
            ImageView imageView2 = ViewBindings.findChildViewById(inflate, R.id.iv_top_logo);
            if (imageView2 != null) {
                viewId = R.id.ll_content;
                LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, R.id.ll_content);
                if (linearLayout != null) {
                    viewId = R.id.tv_activate_now;
                    TextView textView = ViewBindings.findChildViewById(inflate, R.id.tv_activate_now);
                    if (textView != null) {
                        viewId = R.id.tv_discount_text;
                        TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.tv_discount_text);
                        if (textView2 != null) {
                            androidx.appcompat.widget.u_2 binding = new androidx.appcompat.widget.u_2((ConstraintLayout) inflate, imageView, imageView2, linearLayout, textView, textView2, 12);
                            if (!com.google.android.material.textfield.e_2.L(this.hint)) {
                                ((TextView) binding.g).setHint(this.hint);
                            }
                            builder.setView(binding.getRoot());
                            ((TextView) binding.f).setOnClickListener(new DiscountClickListener(this, 0));
                            ((ImageView) binding.c).setOnClickListener(new DiscountClickListener(this, 1));
                            AlertDialog create = builder.create();
                            // Outside taps do not close the offer. The window background is made
                            // transparent with color 0, and the content behind is dimmed by 0.4.
                            create.setCanceledOnTouchOutside(false);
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
}
