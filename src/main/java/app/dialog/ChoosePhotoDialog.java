/*
 * Builds a photo-source dialog from R.layout.dialog_choose_photo that sits along the bottom edge
 * and spans the full width. createDialog inflates the layout, checks that all five child views
 * exist, and attaches ChoosePhotoClickListener with indices 0, 1 and 2 to the three text views.
 * onStarted runs once the dialog is shown and restyles its window. The chosen action reaches the
 * caller only through the public listener field, so it must be assigned before a tap for either
 * callback to fire.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import com.garnelix.audio.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public class ChoosePhotoDialog extends androidx.fragment.app.m_2 {
    public static final int ACTION_NONE = 0;
    /**
     * Assigned by the caller; while null, a tap on any row only dismisses the dialog.
     */
    public ChoosePhotoCallback listener;

    @Override
    public final void onStarted() {
        super.onStarted();
        // The window can only be adjusted once a dialog is shown; with no dialog or no window the
        // method returns and changes nothing.
        Dialog dialog = this.shownDialog;
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // A transparent background (color 0) lets the layout's own shape show in place of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Gravity 80 is Gravity.BOTTOM, width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so
        // the dialog hugs the bottom edge at full screen width and only as tall as its content.
        attributes.gravity = 80;
        attributes.width = -1;
        attributes.height = -2;
        // The fetched attributes are written back, because edits to them take effect only through
        // setAttributes.
        window.setAttributes(attributes);
    }


    @Override
    public final Dialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View inflate = requireActivity().getLayoutInflater().inflate(R.layout.dialog_choose_photo, null, false);
        // i always holds the ID currently being looked up, so the exception at the end names the
        // first view that is missing.
        int i = R.id.tv_cancel;
        TextView textView = ViewBindings.findChildViewById(inflate, R.id.tv_cancel);
        if (textView != null) {
            i = R.id.tv_choose_photo;
            TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.tv_choose_photo);
            if (textView2 != null) {
                i = R.id.tv_photo;
                TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.tv_photo);
                if (textView3 != null) {
                    i = R.id.view_line;
                    View lineView = ViewBindings.findChildViewById(inflate, R.id.view_line);
                    if (lineView != null) {
                        i = R.id.view_line2;
                        View lineView2 = ViewBindings.findChildViewById(inflate, R.id.view_line2);
                        if (lineView2 != null) {
                            // Reached only after all five lookups have returned a view.
                            androidx.appcompat.widget.u_2 binding = new androidx.appcompat.widget.u_2(
                                (ShapeConstraintLayout) inflate,
                                textView, textView2, textView3, lineView, lineView2, 3);
                            ((TextView) binding.c).setOnClickListener(new ChoosePhotoClickListener(this, 0));
                            ((TextView) binding.e).setOnClickListener(new ChoosePhotoClickListener(this, 1));
                            ((TextView) binding.d).setOnClickListener(new ChoosePhotoClickListener(this, 2));
                            builder.setView((ShapeConstraintLayout) binding.b);
                            AlertDialog create = builder.create();
                            // Touching outside closes the dialog without calling the listener.
                            create.setCanceledOnTouchOutside(true);
                            // Dims whatever lies behind the dialog by 0.4, on a scale from 0 to 1.
                            create.getWindow().setDimAmount(0.4F);
                            return create;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the saved ID into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
