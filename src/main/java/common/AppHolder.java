package common;

import com.bumptech.glide.manager.r_2;

import app.app.CommonUtils;

/** The app's shared user-prefs / analytics object, as the translation screens reach it. */
public final class AppHolder {
    public static final r_2 userPrefs = CommonUtils.nullTracker;

    private AppHolder() {
    }
}
