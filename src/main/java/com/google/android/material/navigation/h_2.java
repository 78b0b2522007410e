package com.google.android.material.navigation;

/** Marks a listener of navigation item selection; its implementer declares the callback it serves under its other interfaces. */
public interface h_2 {
}
