/*
 * Receives the result of a third-party sign-in for the login activity, logged with the WECHAT
 * channel. On error it logs the failure and, after 500 ms, posts an a_2 task built from this
 * callback and the message to DefaultInstanceHolder.instance. On success it closes the login
 * loading dialog and sends the handler's three strings, with "1" as the second argument, to the
 * third-party login API. The API's response goes to a kind-1 LoginCallback wrapped in
 * ApiCallbackAdapter.
 */
package app.listeners2;

import app.audio.DefaultInstanceHolder;
import app.audio.FeatureLogger;
import app.config.AuthListener;
import app.config.LoginChannel;
import app.core2.MultiTypeHandler;
import app.viewmodel2.ApiCallbackAdapter;
import app.viewmodel2.LoginViewModel;
import com.selviro.ai.ui.LoginActivity;
import dialog.LoadingDialog;

public final class ThirdLoginCallback extends AuthListener {
    public final LoginActivity activity;
    public ThirdLoginCallback(LoginActivity loginActivity) { activity = loginActivity; }

    @Override
    public final void onError(String message) {
        LoginChannel loginChannel = LoginChannel.WECHAT;
        int flag = LoginActivity.NO_FLAG;
        FeatureLogger.logDebug(activity.tag, "thirdLoginCallback onFail " + loginChannel + " " + message);
        DefaultInstanceHolder.instance.postDelayed(new com.jieli.bluetooth.tool.handler.a_2(this, 13, message), 500L);
    }
    @Override
    public final void onSuccess(MultiTypeHandler multiTypeHandler) {
        LoginChannel loginChannel = LoginChannel.WECHAT;
        int flag = LoginActivity.NO_FLAG;
        LoginActivity activity = this.activity;
        FeatureLogger.logDebug(activity.tag, "thirdLoginCallback onSuccess " + loginChannel + " " + multiTypeHandler);
        LoadingDialog loadingDialog = activity.loginLoader;
        // The loader is dismissed only while it is added.
        if (loadingDialog.isAdded()) {
            loadingDialog.dismissInternal(false, false);
        }
        LoginViewModel loginViewModel = activity.loginViewModel;
        // primary, secondary and extra are cast to String, so each must hold a String or be null.
        String primary = (String) multiTypeHandler.primary;
        String valueOf = String.valueOf(1);
        String secondary = (String) multiTypeHandler.secondary;
        String extra = (String) multiTypeHandler.extra;
        loginViewModel.apiService.thirdPartyLogin(primary, valueOf, secondary, extra).enqueue(new ApiCallbackAdapter(new LoginCallback(activity, 1), 0));
    }
}
