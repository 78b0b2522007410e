/*
 * Shows a device pop-up inflated from R.layout.dialog_device along the bottom edge, titled with
 * popInfo's device name and showing its product icon, with a background image loaded when imageUrl
 * is set. Two of its views get DeviceActionClickListener with indices 0 and 1. The dialog is made
 * non-cancelable, and createDialog posts dismissTask on a main-looper Handler to run after
 * timeoutMillis; cancelAutoDismiss and onDismiss both remove it. onCreated must create the handler
 * first, and popInfo and imageUrl must be set before createDialog reads them.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.engine.CacheStrategy;
import product.DeviceStatus;
import app.ui.home.DevicePresenter;

import com.bumptech.glide.b_2;
import com.bumptech.glide.n_2;
import com.garnelix.audio.R;
import com.garnelix.audio.data.DevicePopInfo;
import com.selviro.lib.util.StringUtil;

public class DeviceDialog extends androidx.fragment.app.m_2 {
    public static final int ACTION_NONE = 0;

    /**
     * Assigned only in onCreated. createDialog and cancelAutoDismiss dereference it, so onCreated must run before either.
     */
    public Handler handler;
    /**
     * Both button actions need it; while null, they only close the dialog.
     */
    public DevicePresenter presenter;
    /**
     * Must be set before either button is tapped, since both actions call getDeviceInfo on it.
     */
    public DevicePopInfo popInfo;
    /**
     * The same instance is posted in createDialog and removed later, which removeCallbacks
     * requires in order to match the pending post.
     */
    public final androidx.activity.h_2 dismissTask = new androidx.activity.h_2(this);
    /**
     * 15000 ms means the dialog dismisses itself after 15 seconds; a value of 0 would skip
     * scheduling altogether.
     */
    public final long timeoutMillis = 15000;
    /**
     * Empty by default, and in that case createDialog starts no image load.
     */
    public String imageUrl = "";

    @Override
    public final void onStarted() {
        super.onStarted();
        final Dialog dialog = this.shownDialog;
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Same placement as ChoosePhotoDialog: gravity 80 is bottom, -1 is full width and -2 wraps
        // the content height.
        attributes.gravity = 80;
        attributes.width = -1;
        final int dialogHeight = -2;
        attributes.height = dialogHeight;
        window.setAttributes(attributes);
    }

    @Override
    public final Dialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View inflate = requireActivity().getLayoutInflater().inflate(R.layout.dialog_device, null, false);
        // i tracks the ID currently being looked up, so the final exception names the first
        // missing view.
        int i = R.id.iv_bg_image;
        ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.iv_bg_image);
        if (imageView != null) {
            i = R.id.iv_cancel;
            ImageView imageView2 = ViewBindings.findChildViewById(inflate, R.id.iv_cancel);
            if (imageView2 != null) {
                i = R.id.iv_device;
                ImageView imageView3 = ViewBindings.findChildViewById(inflate, R.id.iv_device);
                if (imageView3 != null) {
                    i = R.id.tv_connect;
                    TextView textView = ViewBindings.findChildViewById(inflate, R.id.tv_connect);
                    if (textView != null) {
                        i = R.id.tv_title;
                        TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.tv_title);
                        if (textView2 != null) {
                            androidx.appcompat.widget.u_2 binding = new androidx.appcompat.widget.u_2((ConstraintLayout)
                                inflate, imageView, imageView2, imageView3, textView, textView2, 4);
                            builder.setView(binding.getRoot());
                            ((ImageView) binding.d).setOnClickListener(new DeviceActionClickListener(this, 0));
                            ((TextView) binding.f).setOnClickListener(new DeviceActionClickListener(this, 1));

                            // The image request is built only for a non-empty URL, gets
                            // CacheStrategy.PRIMARY, and is then bound to a view of the binding.
                            if (!StringUtil.isNullOrEmpty(imageUrl)) {
                                n_2 request = (n_2) ((n_2) b_2.f(this).k(imageUrl).l(true)).d(CacheStrategy.PRIMARY);
                                request.u((ImageView) binding.c);
                            }
                            // With no popInfo, the title and device icon keep whatever the layout
                            // defines.
                            DevicePopInfo devicePopInfo = popInfo;
                            if (devicePopInfo != null) {
                                ((TextView) binding.g).setText(devicePopInfo.getDeviceInfo().getDeviceName());
                                // The device icon comes from the product's icon resource.
                                DeviceStatus product = popInfo.getProduct();
                                ((ImageView) binding.e).setImageResource(product.getIconRes());
                            }
                            AlertDialog create = builder.create();
                            // Both outside touches and general cancellation are turned off, so
                            // here the dialog closes only through its buttons or dismissTask.
                            create.setCanceledOnTouchOutside(false);
                            setCancelable(false);
                            // With the current 15000 this branch always runs, so every dialog
                            // built starts its own timeout.
                            long j = timeoutMillis;
                            if (j != 0) {
                                // Removing first keeps at most one dismissTask pending if createDialog runs
                                // more than once.
                                handler.removeCallbacks(dismissTask);
                                handler.postDelayed(dismissTask, j);
                            }
                            return create;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onCreated(Bundle bundle) {
        super.onCreated(bundle);
        // Bound to the main looper, so dismissTask runs on the UI thread whichever thread posts
        // it.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Called by both button actions: it closes the dialog, then removes any dismissTask still
     * pending.
     */
    public final void cancelAutoDismiss() {
        dismissInternal(false, false);
        handler.removeCallbacks(dismissTask);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Removing the task whenever onDismiss runs keeps a pending dismissTask from outliving the
        // dialog.
        handler.removeCallbacks(dismissTask);
        super.onDismiss(dialogInterface);
    }
}
