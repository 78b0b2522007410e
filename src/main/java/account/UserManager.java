package account;

import com.bumptech.glide.manager.r_2;

import app.app.CommonUtils;

/** The signed-in user's session (the app's shared user-prefs object). */
public final class UserManager {
    public static final r_2 session = CommonUtils.nullTracker;

    private UserManager() {
    }
}
