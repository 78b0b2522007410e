package com.selviro.lib.util;

import android.content.Context;

/** Holds the application context that App hands over at start. */
public class ContextUtil {
    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
