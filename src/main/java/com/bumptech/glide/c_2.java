package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Activity-result contract base whose subclasses build the Intent in m and read the result in y,
 * plus two static view helpers: o (child view lookup for view bindings) and u (double-click guard).
 */
public abstract class c_2 extends ActivityResultContract<Object, Object> {
    private static long lastClick;

    public abstract Intent m(ComponentActivity context, Object input);

    public abstract Object y(Intent intent, int resultCode);

    @Override
    public Intent createIntent(Context context, Object input) {
        return m((ComponentActivity) context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return y(intent, resultCode);
    }

    /** The view with this id among rootView's descendants (rootView itself excluded), or null. */
    public static View o(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** True when called again within 500 ms of the last accepted call (a repeated click). */
    public static synchronized boolean u() {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < 500) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
