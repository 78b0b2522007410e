package app.listeners;

import android.content.Intent;
import android.net.Uri;

import com.garnelix.audio.ui.LoginActivity;
import com.garnelix.audio.ui.UserInfoActivity;

import java.io.File;
import java.util.ArrayList;

import app.dialog.ActionListener;
import callback.ArrayListCallback;

/**
 * Kind 0: the log-out question of the user info screen; confirming logs out and opens the login
 * screen in place of the app's screens. Kind 1: the avatar picked through the picker builder,
 * copied to the cache and uploaded. Cancelling either does nothing.
 */
public final class LogoutCallback implements ActionListener, ArrayListCallback {
    public final UserInfoActivity activity;
    public final int kind;

    public LogoutCallback(UserInfoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        // As on the mine page: the token and user info go with the signed-in state.
        com.google.android.material.textfield.e_2.earbudUserPrefs.logOutEarbudUser();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onArrayList(ArrayList list) {
        if (list == null || list.isEmpty() || !(list.get(0) instanceof Uri)) {
            return;
        }
        File file = activity.copyUriToCacheFile((Uri) list.get(0));
        if (file != null) {
            activity.uploadAvatar(file.getPath());
        }
    }

    @Override
    public void onDismiss2() {
    }
}
