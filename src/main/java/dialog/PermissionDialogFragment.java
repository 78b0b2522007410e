/*
 * Shows a title and a message in a dialog built from the layout ai_dialog_permissions, and a touch
 * outside does not close it. createDialog binds the two text views through a DeviceManager and
 * copies title and content into them. onStarted then sets the shown window's width, height and
 * position. The texts must be assigned before the dialog is built.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.garnelix.audio.R;

import core2.DeviceManager;

public class PermissionDialogFragment extends androidx.fragment.app.m_2 {
    public String content;
    public String title;

    /**
     * Both texts start empty, so an unset dialog shows blank text rather than null.
     */
    public PermissionDialogFragment() {
        title = "";
        content = "";
    }

    /**
     * onDestroyed() clears title and content, so texts assigned before it runs are lost.
     */
    @Override
    public final void onDestroyed() {
        super.onDestroyed();
        title = "";
        content = "";
        setCancelable(true);
    }

    /**
     * After super.onStarted(), the window's attributes are reapplied, and both shownDialog and its window are
     * checked for null first. A width of -1 (MATCH_PARENT) spans the screen, and a height of -2
     * (WRAP_CONTENT) fits the content.
     */
    @Override
    public final void onStarted() {
        super.onStarted();
        Dialog dialog = shownDialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                DisplayMetrics displayMetrics = new DisplayMetrics();
                requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.gravity = 49;
                attributes.x = 0;
                // x and y are zero, so the window sits where its gravity places it, with no
                // offset.
                attributes.y = 0;
                attributes.width = -1;
                attributes.height = -2;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public final Dialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View inflate = requireActivity().getLayoutInflater().inflate(R.layout.ai_dialog_permissions, null, false);
        // i tracks the id being looked up, so the exception below names whichever text view is
        // missing.
        int i = R.id.tv_msg;
        TextView textView = ViewBindings.findChildViewById(inflate, R.id.tv_msg);
        if (textView != null) {
            i = R.id.tv_msg_title;
            TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.tv_msg_title);
            if (textView2 != null) {
                DeviceManager with = new DeviceManager((ConstraintLayout) inflate, textView, textView2, 12, 0);
                // title and content are copied into the views once, here. Later changes to the
                // fields do not reach a dialog that is already built.
                builder.setView(with.getRootLayout());
                ((TextView) with.secondary).setText(title);
                ((TextView) with.primary).setText(content);
                Dialog create = builder.create();
                // A touch outside never closes this dialog.
                create.setCanceledOnTouchOutside(false);
                create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                create.getWindow().setDimAmount(0.4f);
                return create;
            }
        }
        // Reached only when tv_msg or tv_msg_title is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
