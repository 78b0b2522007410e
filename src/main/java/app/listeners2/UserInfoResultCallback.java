/*
 * Handles the outcome of an icon step on the user info screen. A failure shows the
 * modification-failed tip. A success treats the result as a URL string, logs it and sends it to
 * updateIcon.
 */
package app.listeners2;

import com.garnelix.audio.R;
import com.selviro.ai.ui.UserInfoActivity;
import app.ai.TaskCallbacks;
import app.audio.FeatureLogger;
import app.viewmodel2.EditProfileCallback;
import app.viewmodel2.LoginViewModel;
import app.viewmodel2.UserCallback;

public final class UserInfoResultCallback implements UserCallback {

    public final UserInfoActivity activity;

    public UserInfoResultCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFail() {
        UserInfoActivity userInfoActivity = this.activity;
        String string = userInfoActivity.getString(R.string.ai_modification_failed);
        int i = UserInfoActivity.DEFAULT_MODE;
        userInfoActivity.showTipDialog(string, null);
    }

    @Override
    public final void onSuccess(Object result) {
        // The result is cast to String, and the follow-up response goes to an EditProfileCallback
        // with mode 3 that wraps a TaskCallbacks with code 27 bound to this object.
        String url = (String) result;

        int i = UserInfoActivity.DEFAULT_MODE;
        UserInfoActivity userInfoActivity = this.activity;
        FeatureLogger.logInfo(userInfoActivity.tag, "url = " + url);

        LoginViewModel loginViewModel = userInfoActivity.viewModel;
        TaskCallbacks taskCallbacks = new TaskCallbacks(27, this);
        loginViewModel.apiService.updateIcon(url).enqueue(new EditProfileCallback(taskCallbacks, url, 3));
    }
}
