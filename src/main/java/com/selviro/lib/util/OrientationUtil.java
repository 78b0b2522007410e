package com.selviro.lib.util;

/** Compass heading updates. */
public class OrientationUtil {
    public interface OnOrientationListener {
        void onOrientationChanged(float azimuth);
    }
}
