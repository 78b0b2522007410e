/*
 * Handles the reply to the user-info request. When the response succeeds with a body and a zero
 * error code, it stores the logged-in flag and the user info in the shared earbud user
 * preferences, then passes the info to the listener. Every other outcome, including a thrown
 * failure, clears the logged-in flag and calls onFail.
 */
package app.viewmodel;

import app.ui.UserInfoListener;

import com.bumptech.glide.manager.r_2;
import com.garnelix.audio.data.response.UserInfoResponse;
import com.selviro.lib.util.LogUtil;

import ve.d_2;
import ve.g_2;
import ve.q0_2;

public final class UserInfoCallback implements g_2 {
    public final ResultCallback callback;

    /**
     * The listener is kept as a ResultCallback, so UserInfoListener has to be usable as one.
     */
    public UserInfoCallback(UserInfoListener listener) {
        this.callback = listener;
    }

    @Override
    public final void A(d_2 call, q0_2 response) {
        LogUtil.info("UserViewModel", "getUserInfo " + response);
        boolean success = response.a();
        r_2 prefs = com.google.android.material.textfield.e_2.earbudUserPrefs;
        if (success) {
            UserInfoResponse info = (UserInfoResponse) response.b;
            // A missing body, like a nonzero error code below, counts as failure and marks the
            // user as logged out locally.
            if (info == null) {
                this.callback.onFail();
                prefs.setLoggedIn(false);
                return;
            }
            if (info.getErrorCode() != 0) {
                this.callback.onFail();
                LogUtil.info("UserViewModel", "getUserInfo " + info.getMessage());
                prefs.setLoggedIn(false);
                return;
            }
            prefs.setLoggedIn(true);
            // The same user info object is saved to preferences and then handed to the listener.
            prefs.setUserInfo(info.getData().getUserInfo());
            this.callback.onSuccess(info.getData().getUserInfo());
            return;
        }
        this.callback.onFail();
        prefs.setLoggedIn(false);
    }

    @Override
    public final void r(d_2 call, Throwable throwable) {
        // A thrown failure clears the logged-in flag before onFail, the same way the
        // unsuccessful-response path does.
        LogUtil.info("UserViewModel", "getUserInfo onFailure" + throwable);
        com.google.android.material.textfield.e_2.earbudUserPrefs.setLoggedIn(false);
        this.callback.onFail();
    }
}
