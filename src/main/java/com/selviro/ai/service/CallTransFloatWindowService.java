/*
 * Shows a floating overlay window over other apps with a draggable top bar, a pin button, a close
 * button and a message list. onCreate inflates the layout and checks that the four required views
 * exist, failing with the first missing id. It then adds the view to the WindowManager, wires the
 * list adapter and touch handlers, and registers a callback in the shared LifecycleHolder map. A
 * static instance field exposes the running service to other code until onDestroy clears it.
 * onDestroy also removes the window and the registration.
 */
package com.selviro.ai.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.listeners.ActionClickListener;

import app.ai.adapter.ClickDispatcher;

import com.garnelix.audio.R;

import java.util.ArrayList;

import app.config.LifecycleHolder;

import services.FloatWindowCallback;
import services.DragTouchListener;
import services.ServiceSession;

import holder.WhiteNoiseItemBinding;

import app.chat.adapter.TransMessageAdapter;

import app.audio.FeatureLogger;

public class CallTransFloatWindowService extends Service {

    /**
     * Set in onCreate and cleared in onDestroy. It is non-null only while the service is alive.
     */
    public static CallTransFloatWindowService instance;

    public WindowManager windowManager;

    public View rootView;
    public int windowFlags;

    public TransMessageAdapter adapter;
    public WhiteNoiseItemBinding binding;

    public CallTransFloatWindowService() {
        new ServiceSession(this, 0);
        new ArrayList<>();
    }

    /**
     * Returning null means clients cannot bind; the service is only started.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        FeatureLogger.logDebug("CallTransFloatWindowService", "onCreate");
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Inflated with a null parent, because the view gets its layout params from
        // WindowManager.addView below.
        rootView = LayoutInflater.from(this).inflate(R.layout.ai_view_float_call_trans, null);
        // Holds the id of the view being checked. If a lookup fails, the code falls through to the
        // throw below with this id naming the missing view.
        int missingId = R.id.cl_top_bar;
        ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, R.id.cl_top_bar);
        if (topBar != null) {
            ImageView closeView = ViewBindings.findChildViewById(rootView, R.id.iv_close);
            if (closeView != null) {
                ImageView topView = ViewBindings.findChildViewById(rootView, R.id.iv_top);
                if (topView != null) {
                    RecyclerView contentView = ViewBindings.findChildViewById(rootView, R.id.rv_content);
                    if (contentView != null) {
                        binding = new WhiteNoiseItemBinding((ConstraintLayout) rootView, topBar, closeView, topView,
                                contentView, 10);

                        // Full width and only as tall as its content. The overlay type needs the
                        // draw-over-other-apps permission, and FLAG_NOT_FOCUSABLE leaves key input
                        // with the app underneath.
                        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.WRAP_CONTENT,
                                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                PixelFormat.TRANSLUCENT
                        );

                        // Anchored top-start, so x and y are offsets from the top-left corner. The
                        // window starts 100 pixels down.
                        params.gravity = Gravity.TOP | Gravity.START;
                        params.x = 0;
                        params.y = 100;
                        windowManager.addView(rootView, params);
                        adapter = new TransMessageAdapter();
                        ((RecyclerView) binding.rvContent).setLayoutManager(new LinearLayoutManager(this));
                        ((RecyclerView) binding.rvContent).setAdapter(adapter);
                        ((RecyclerView) binding.rvContent).setHasFixedSize(true);
                        ((RecyclerView) binding.rvContent).setItemAnimator(null);

                        //拖动
                        rootView.findViewById(R.id.cl_top_bar).setOnTouchListener(new DragTouchListener(this, params));
                        //置顶
                        rootView.findViewById(R.id.iv_top).setOnClickListener(new ClickDispatcher(this, 10, params));
                        //关闭
                        rootView.findViewById(R.id.iv_close).setOnClickListener(new ActionClickListener(17, this));
                        // Registered under the same key that onDestroy removes, so only one entry
                        // exists per service.
                        LifecycleHolder.INSTANCE.a_5.put("CallTransFloatWindowService", new FloatWindowCallback(this));
                        return;
                    }
                    // Reached only when rv_content is missing. The else branches below record the
                    // other missing ids in the same way.
                    missingId = R.id.rv_content;
                } else {
                    missingId = R.id.iv_top;
                }
            } else {
                missingId = R.id.iv_close;
            }
        }
        // getResourceName turns the id into its package:type/entry form, so the exception names
        // the exact view.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        FeatureLogger.logDebug("CallTransFloatWindowService", "onDestroy");
        CallTransFloatWindowService.instance = null;
        // Removes the window so the overlay disappears when the service stops.
        if (rootView != null) {
            windowManager.removeView(rootView);
        }
        LifecycleHolder.INSTANCE.a_5.remove("CallTransFloatWindowService");
    }

}
