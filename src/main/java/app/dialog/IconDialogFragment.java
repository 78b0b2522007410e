package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.m_2;
import androidx.viewbinding.ViewBindings;

import app.device.DispatchRunnable;
import app.listeners.ActionClickListener;

import com.garnelix.audio.R;

/**
 * Icon-and-message dialog. Its fields are read when createDialog() builds the view.
 */
public class IconDialogFragment extends m_2 {
    public static final int DEFAULT_VALUE = 0;

    public int iconRes;
    public String message;
    /**
     * Final and true, so the delayed post in onResumed() always happens.
     */
    public final boolean autoDismiss = true;
    public DismissListener listener;


    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DispatchRunnable dismissRunnable = new DispatchRunnable(8, this);


    @Override
    public final void onDestroyed() {
        super.onDestroyed();
        // Resets the fields to defaults, so any values assigned before onDestroyed() runs are overwritten.
        iconRes = DEFAULT_VALUE;
        message = "";
        setCancelable(true);
    }


    @Override
    public final void onResumed() {
        resumed = true;
        if (autoDismiss) {
            // dismissRunnable runs on the main looper 1500 ms later.
            handler.postDelayed(dismissRunnable, 1500L);
        }
    }


    /**
     * Takes the pending dismiss back while the screen is stopped or goes away; onResumed() posts it again
     * on resume. A dialog the user closed keeps it, so the listener still hears of the dismissal.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (!isRemoving()) {
            handler.removeCallbacks(dismissRunnable);
        }
    }


    @Override
    public final void onStarted() {
        super.onStarted();
        Dialog dialog = this.shownDialog;
        // With no dialog in shownDialog there is no window to adjust.
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams p = window.getAttributes();
            p.gravity = Gravity.CENTER;
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, content height.
            p.width = -1;
            p.height = -2;
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            window.setAttributes(p);
        }
    }


    @Override
    public final Dialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_icon, null, false);
        // id follows each lookup so the exception below names the first view that is missing.
        int id = R.id.iv_icon;
        ImageView ivIcon = ViewBindings.findChildViewById(view, R.id.iv_icon);
        if (ivIcon != null) {
            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(view, R.id.tv_msg);
            if (tvMsg != null) {
                id = R.id.tv_ok;
                View tvOk = (TextView) ViewBindings.findChildViewById(view, R.id.tv_ok);
                if (tvOk != null) {
                    builder.setView((ConstraintLayout) view);
                    ivIcon.setImageResource(iconRes);
                    tvMsg.setText(message);
                    // 8 is View.GONE, so tvOk is hidden even though it gets a click listener.
                    tvOk.setVisibility(8);
                    tvOk.setOnClickListener(new ActionClickListener(7, this));
                    Dialog ret = builder.create();
                    ret.setCanceledOnTouchOutside(false);
                    // Color 0 is transparent, so only the layout's own background shows.
                    ret.getWindow().setBackgroundDrawable(new ColorDrawable(DEFAULT_VALUE));
                    ret.getWindow().setDimAmount(0.4f);

                    return ret;
                }
            }
        }
        // A required child view is missing from the layout
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
