// Stand-in for Material's CarouselLayoutManager (served Material 1.4.0 lacks it; newer versions name its members otherwise): a plain horizontal list layout.
package com.google.android.material.carousel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CarouselLayoutManager extends LinearLayoutManager {
    public CarouselLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    /** Lays the items out again after the carousel's size changed. */
    public void w() {
        requestLayout();
    }
}
