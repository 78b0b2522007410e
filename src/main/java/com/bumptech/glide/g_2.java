package com.bumptech.glide;

import android.content.Context;

/** The context an image transformation runs in: the app context of the image loader. */
public final class g_2 {
    public final Context context;

    public g_2(Context context) {
        this.context = context.getApplicationContext();
    }
}
