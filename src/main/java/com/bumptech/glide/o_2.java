package com.bumptech.glide;

import android.widget.ImageView;

/** The image view a request loads into (or is cleared from). */
public final class o_2 {
    public final ImageView view;

    public o_2(ImageView view) {
        this.view = view;
    }
}
