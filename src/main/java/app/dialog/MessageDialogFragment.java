/*
 * Builds a confirm/cancel message dialog from dialog_common, configured through public fields that
 * createDialog reads. It shows either the icon or the title, shows or hides the cancel view, and
 * wires both buttons to DialogButtonListener, which dismisses the dialog and then reports to
 * listener.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.m_2;
import androidx.viewbinding.ViewBindings;

import com.garnelix.audio.R;
import com.selviro.lib.util.StringUtil;

public class MessageDialogFragment extends m_2 {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Each text field starts as an empty string rather than null; title and message are passed to
     * setText without any check.
     */
    public String title = "";
    public String message = "";
    public String confirmText = "";
    /**
     * 0 (DEFAULT_VALUE) means no icon; createDialog then hides the image and shows the title
     * instead.
     */
    public int iconRes;
    public boolean showCancel = true;
    public ActionListener listener;


    @Override
    public final void onDestroyed() {
        super.onDestroyed();
        // All fields are reset here, so values assigned before onDestroyed() runs are lost.
        listener = null;
        iconRes = DEFAULT_VALUE;
        showCancel = true;
        title = "";
        message = "";
        // Unlike its initial empty value, confirmText becomes the R.string.ok text here, so the
        // next createDialog writes that text into tv_ok.
        confirmText = getString(R.string.ok);
        setCancelable(true);
    }


    @Override
    public final Dialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_common, null, false);
        // id is reassigned before each lookup, so the exception at the end names the first
        // required view that is absent; msg_header_container is only checked for presence.
        int id = R.id.iv_msg_icon;
        ImageView ivMsgIcon = ViewBindings.findChildViewById(view, R.id.iv_msg_icon);
        if (ivMsgIcon != null) {
            id = R.id.msg_header_container;
            if (ViewBindings.findChildViewById(view, R.id.msg_header_container) != null) {
                id = R.id.tv_cancel;
                View tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cancel);
                if (tvCancel != null) {
                    id = R.id.tv_msg;
                    TextView tvMsg = ViewBindings.findChildViewById(view, R.id.tv_msg);
                    if (tvMsg != null) {
                        id = R.id.tv_msg_title;
                        TextView tvMsgTitle = ViewBindings.findChildViewById(view, R.id.tv_msg_title);
                        if (tvMsgTitle != null) {
                            id = R.id.tv_ok;
                            TextView tvOk = ViewBindings.findChildViewById(view, R.id.tv_ok);
                            if (tvOk != null) {
                                id = R.id.view_width;
                                View viewWidth = ViewBindings.findChildViewById(view, R.id.view_width);
                                if (viewWidth != null) {
                                    builder.setView((ConstraintLayout) view);
                                    tvMsgTitle.setText(title);
                                    tvMsg.setText(message);
                                    // An empty confirmText keeps whatever text tv_ok has in the
                                    // layout.
                                    if (!StringUtil.isNullOrEmpty(confirmText)) {
                                        tvOk.setText(confirmText);
                                    }

                                    // Icon and title are exclusive. For example, iconRes 0 leaves
                                    // the title visible and the icon gone, while any other value
                                    // shows that drawable in place of the title.
                                    if (iconRes != DEFAULT_VALUE) {
                                        ivMsgIcon.setVisibility(View.VISIBLE);
                                        tvMsgTitle.setVisibility(View.GONE);
                                        ivMsgIcon.setImageResource(iconRes);
                                    } else {
                                        ivMsgIcon.setVisibility(View.GONE);
                                        tvMsgTitle.setVisibility(View.VISIBLE);
                                    }

                                    // view_width is hidden together with the cancel view, and GONE
                                    // rather than INVISIBLE means neither takes space when
                                    // showCancel is false.
                                    if (showCancel) {
                                        tvCancel.setVisibility(View.VISIBLE);
                                        viewWidth.setVisibility(View.VISIBLE);
                                    } else {
                                        tvCancel.setVisibility(View.GONE);
                                        viewWidth.setVisibility(View.GONE);
                                    }

                                    // DialogButtonListener sends index 0 to onConfirm and index 1
                                    // to onDismiss2.
                                    tvOk.setOnClickListener(new DialogButtonListener(this, 0));
                                    tvCancel.setOnClickListener(new DialogButtonListener(this, 1));
                                    Dialog ret = builder.create();
                                    // Outside touches do not close it; whether back cancels is
                                    // left to setCancelable, which onDestroyed resets to true.
                                    ret.setCanceledOnTouchOutside(false);
                                    // Transparent background (color 0) and a 40% dim, as in the
                                    // other dialogs.
                                    ret.getWindow().setBackgroundDrawable(new ColorDrawable(DEFAULT_VALUE));
                                    ret.getWindow().setDimAmount(0.4f);

                                    return ret;
                                }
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
