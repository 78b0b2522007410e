package com.selviro.lib.util;

import android.content.Context;
import android.widget.Toast;

/** Short toasts; a new toast replaces the one still showing. */
public class ToastUtil {
    private static Toast toast;

    public static void showToast(Context context, String text) {
        show(context, Toast.LENGTH_SHORT, text);
    }

    public static void show(Context context, int duration, String text) {
        if (toast != null) toast.cancel();
        toast = Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context, text, duration);
        toast.show();
    }
}
