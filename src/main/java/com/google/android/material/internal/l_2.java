package com.google.android.material.internal;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import padding.RelativePadding;

/** Applies window insets to a view, given its padding before insets; returns the insets to pass on. */
public interface l_2 {
    WindowInsetsCompat r(View view, WindowInsetsCompat insets, RelativePadding initialPadding);
}
