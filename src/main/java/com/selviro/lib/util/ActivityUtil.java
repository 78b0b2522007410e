package com.selviro.lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Starts screens; from a non-activity context the new screen gets its own task. */
public class ActivityUtil {
    public static void jump(Context context, Class<?> target) {
        Intent intent = new Intent(context, target);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
