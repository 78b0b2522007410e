package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

/** Image loader entry: b(context) gives the loader, h/e/f the request manager of a screen, view or fragment. */
public final class b_2 {
    public final Glide glide;
    public final Context context;

    private b_2(Context context) {
        this.context = context.getApplicationContext();
        this.glide = Glide.get(context);
    }

    public static b_2 b(Context context) {
        return new b_2(context);
    }

    /** Requests tied to the activity's lifecycle. */
    public q_2 h(Activity activity) {
        RequestManager manager = activity instanceof androidx.fragment.app.FragmentActivity
                ? Glide.with((androidx.fragment.app.FragmentActivity) activity) : Glide.with(activity);
        return new q_2(this, manager, activity);
    }

    /** Requests tied to the view's screen. */
    public static q_2 e(View view) {
        return new q_2(b(view.getContext()), Glide.with(view), view.getContext());
    }

    /** Requests tied to the fragment's lifecycle. */
    public static q_2 f(Fragment fragment) {
        return new q_2(b(fragment.requireContext()), Glide.with(fragment), fragment.requireContext());
    }
}
