/*
 * Builds a dialog with cancel, choose and photo buttons and docks it at the bottom of the screen.
 * createDialog inflates the layout, requires four child views, and gives each button a
 * DialogButtonClickListener whose index decides the action; those listeners reach the owning
 * screen through host. onStarted then restyles the window each time the fragment starts.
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

import app.listeners2.UserInfoResultCallback;
import holder.WhiteNoiseItemBinding;

public class ChoosePhotoDialogFragment extends androidx.fragment.app.m_2 {

    public static final int NO_ACTION = 0;
    /**
     * Read by DialogButtonClickListener; when null, the choose and photo buttons only dismiss the
     * dialog.
     */
    public UserInfoResultCallback host;

    @Override
    public final void onStarted() {
        super.onStarted();
        Dialog dialog = this.shownDialog;
        // With no dialog or no window there is nothing to style, so the method returns right after
        // super.
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // Color 0 is fully transparent, so only the inflated layout is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 80 is Gravity.BOTTOM; width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, which
        // gives a full-width panel as tall as its content.
        attributes.gravity = 80;
        attributes.width = -1;
        attributes.height = -2;
        window.setAttributes(attributes);
    }

    @Override
    public final Dialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View inflate = requireActivity().getLayoutInflater().inflate(R.layout.ai_dialog_choose_photo, null, false);
        // i always holds the ID currently being looked up, so the exception at the end names the
        // first view that was missing.
        int i = R.id.tv_cancel;
        TextView textView = ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
            i = R.id.tv_choose_photo;
            TextView textView2 = ViewBindings.findChildViewById(inflate, i);
            if (textView2 != null) {
                i = R.id.tv_photo;
                TextView textView3 = ViewBindings.findChildViewById(inflate, i);
                if (textView3 != null) {
                    i = R.id.view_line;
                    View o = ViewBindings.findChildViewById(inflate, i);
                    if (o != null) {
                        // Listener index 0 goes to cancel, 1 to choose and 2 to photo;
                        // DialogButtonClickListener maps these to dismiss-only, the
                        // camera-permission path and the gallery launcher.
                        WhiteNoiseItemBinding whiteNoiseItemBinding = new WhiteNoiseItemBinding((ConstraintLayout) inflate, textView, textView2, textView3, o, 8);
                        ((TextView) whiteNoiseItemBinding.cancelView).setOnClickListener(new DialogButtonClickListener(this, 0));
                        ((TextView) whiteNoiseItemBinding.chooseView).setOnClickListener(new DialogButtonClickListener(this, 1));
                        ((TextView) whiteNoiseItemBinding.photoView).setOnClickListener(new DialogButtonClickListener(this, 2));
                        builder.setView(whiteNoiseItemBinding.getRoot());
                        Dialog create = builder.create();
                        // Tapping outside the dialog cancels it, and 0.4 dims the screen behind
                        // it.
                        create.setCanceledOnTouchOutside(true);
                        create.getWindow().setDimAmount(0.4f);
                        return create;
                    }
                }
            }
        }
        // This line is reached when any of the four views is missing, and i then holds that view's
        // ID.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
