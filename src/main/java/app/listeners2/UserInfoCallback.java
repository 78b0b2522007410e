/*
 * Handles profile events on the user info screen. A picked image path goes to uploadAvatar, and a
 * confirmed nickname is checked and then sent to the server. A failure logs the user out and opens
 * the login screen, and a dismissal in mode 1 shows a failure tip. Closing the edit dialog runs
 * the same path as onDismiss2.
 */
package app.listeners2;

import android.content.Intent;

import app.app.CommonUtils;
import app.audio.FeatureLogger;
import app.dispatch3.MultiCallback;
import app.viewmodel2.EditProfileCallback;
import app.viewmodel2.LoginViewModel;
import app.viewmodel2.UserCallback;
import callback.ArrayListCallback;
import com.garnelix.audio.R;
import com.google.android.material.textfield.e_2;
import com.google.gson.internal.d_2;
import com.luck.picture.lib.entity.LocalMedia;
import com.selviro.ai.data.response.UserInfo;
import com.selviro.ai.ui.LoginActivity;
import com.selviro.ai.ui.UserInfoActivity;
import dialog.EditDialogListener;

import java.util.ArrayList;

public final class UserInfoCallback implements UserCallback, ArrayListCallback, EditDialogListener {
    public final int mode;
    public final UserInfoActivity activity;

    public UserInfoCallback(UserInfoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onArrayList(ArrayList result) {
        // Only the first picked item is used: get(0) throws on an empty list, and a null entry
        // ends the call.
        LocalMedia albumFile = (LocalMedia) result.get(0);
        if (albumFile == null) {
            return;
        }
        String string = "";
        // Field e is preferred and c is the fallback; if neither passes the e_2.L check, nothing
        // is logged or uploaded.
        if (!e_2.L(albumFile.e)) {
            string = albumFile.e;
        } else if (!e_2.L(albumFile.c)) {
            string = albumFile.c;
        }
        if (e_2.L(string)) {
            return;
        }
        UserInfoActivity userInfoActivity = activity;
        int i = UserInfoActivity.DEFAULT_MODE;
        FeatureLogger.logInfo(userInfoActivity.tag, "choose path = " + string);
        activity.uploadAvatar(string);
    }

    @Override
    public final void onDismiss2() {
        switch (mode) {
            case 1:
                UserInfoActivity userInfoActivity = activity;
                String string2 = userInfoActivity.getString(R.string.ai_modification_failed);
                int i = UserInfoActivity.DEFAULT_MODE;
                userInfoActivity.showTipDialog(string2, null);
                return;
            default:
                return;
        }
    }

    /**
     * Closing the edit dialog without confirming is handled as a dismissal.
     */
    @Override
    public final void onDismiss() {
        onDismiss2();
    }

    @Override
    public final void onInputConfirmed(String input) {
        // The nickname must be 1 to 19 non-whitespace characters: "alice" passes, while "a b" or a
        // 20-character name shows the tip and sends nothing.
        if (!e_2.matchesRegex(input, "^\\S{1,19}$")) {
            activity.showTipDialog(activity.getString(R.string.please_input_correct_nickname), null);
            return;
        }
        UserInfoActivity userInfoActivity = activity;
        LoginViewModel loginViewModel = userInfoActivity.viewModel;
        d_2 callback = new d_2(this, 16, input);

        if (e_2.L(input) || input.length() > 20) {
            callback.onFail();
            return;
        }

        // The request result goes to an EditProfileCallback with mode 2 that wraps the d_2
        // callback and the new name.
        loginViewModel.apiService.updateNickName(input).enqueue(new EditProfileCallback(callback, input, 2));
    }

    @Override
    public final void onFail() {
        final UserInfoActivity userInfoActivity = this.activity;
        final LoginViewModel loginViewModel = userInfoActivity.viewModel;
        // Logout is enqueued and the local tracker is cleared before the login screen opens; the
        // autoJumpAi flag is forwarded as is_auto_jump_ai, and finishing removes this screen from
        // the back stack.
        loginViewModel.apiService.logout().enqueue(new MultiCallback(11, loginViewModel));
        CommonUtils.nullTracker.clear();

        Intent intent = new Intent(userInfoActivity, LoginActivity.class);
        intent.putExtra("is_auto_jump_ai", userInfoActivity.autoJumpAi);
        userInfoActivity.startActivity(intent);
        userInfoActivity.finish();
    }

    @Override
    public final void onSuccess(Object result) {
        // The result is only cast to UserInfo, which throws ClassCastException for any other type;
        // nothing else is done with it.
        UserInfo info = (UserInfo) result;
    }
}
