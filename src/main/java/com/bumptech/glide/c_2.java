package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Activity-result contract base whose subclasses build the Intent in m and read the result in y,
 * plus a static helper: isRepeatedClick (double-click guard).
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

    /** True when called again within 500 ms of the last accepted call (a repeated click). */
    public static synchronized boolean isRepeatedClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < 500) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
