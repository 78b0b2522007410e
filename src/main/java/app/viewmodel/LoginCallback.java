/*
 * Wraps a Retrofit callback for account calls and always forwards the call and its result to it.
 * Type 0 only logs the registration response before forwarding. Every other type logs the login
 * response first, and when the body reports success it stores the login state, token and user info
 * in the e_2.earbudUserPrefs store. Failures are forwarded unchanged for every type.
 */
package app.viewmodel;

import com.garnelix.audio.data.response.LoginResponse;
import com.selviro.lib.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginCallback implements Callback {
    public final int type;
    /**
     * The caller's callback; it receives every onResponse and onFailure, after any stored state
     * has been written.
     */
    public final Callback delegateCallback;

    public LoginCallback(Callback apiCallback, int i) {
        this.type = i;
        this.delegateCallback = apiCallback;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        Callback delegate;
        switch (this.type) {
            case 0:
                delegate = this.delegateCallback;
                delegate.onFailure(call, th);
                return;
            case 1:
                delegate= this.delegateCallback;
                delegate.onFailure(call, th);
                return;
            case 2:
                delegate = this.delegateCallback;
                delegate.onFailure(call, th);
                return;
            case 3:
                delegate = this.delegateCallback;
                delegate.onFailure(call, th);
                return;
            default:
                delegate = this.delegateCallback;
                delegate.onFailure(call, th);
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Callback apiCallback;
        // Read up front for all types, though only the login types write to it.
        com.bumptech.glide.manager.r_2 prefs = com.google.android.material.textfield.e_2.earbudUserPrefs;
        switch (type) {
            case 0:
                LogUtil.info("UserViewModel", "registerUser response = " + response);
                apiCallback = delegateCallback;
                // Registration responses are passed on without storing anything, whatever their
                // status.
                apiCallback.onResponse(call, response);
                return;

            case 1:
                LogUtil.info("UserViewModel", "login = " + response);
                // Login data is stored only for a 2xx response whose body has error code 0.
                // setLoggedIn(true) comes first, then setToken with the token and setUserInfo with the user info.
                if (response.isSuccessful()) {
                    LoginResponse loginResponse = (LoginResponse) response.body();
                    LogUtil.info("UserViewModel", "login data = " + loginResponse);
                    // A null body or a non-zero error code skips storage, so no token or user info
                    // is written.
                    if (loginResponse != null && loginResponse.getErrorCode() == 0) {
                        prefs.setLoggedIn(true);
                        prefs.setToken(loginResponse.getData().getToken());
                        prefs.setUserInfo(loginResponse.getData().getUserInfo());
                    }
                }
                // Forwarding happens whether or not the login succeeded, so the caller also sees
                // non-2xx responses and non-zero error codes and must check them itself.
                apiCallback = delegateCallback;
                apiCallback.onResponse(call, response);
                return;
            // Types 2 and 3 run the same login storage as type 1 before forwarding.
            case 2:
                LogUtil.info("UserViewModel", "login = " + response);
                if (response.isSuccessful()) {
                    LoginResponse loginResponse = (LoginResponse) response.body();
                    LogUtil.info("UserViewModel", "login data = " + loginResponse);
                    if (loginResponse != null && loginResponse.getErrorCode() == 0) {
                        prefs.setLoggedIn(true);
                        prefs.setToken(loginResponse.getData().getToken());
                        prefs.setUserInfo(loginResponse.getData().getUserInfo());
                    }
                }
                apiCallback = delegateCallback;
                apiCallback.onResponse(call, response);
                return;
            case 3:
                LogUtil.info("UserViewModel", "login = " + response);
                if (response.isSuccessful()) {
                    LoginResponse loginResponse = (LoginResponse) response.body();
                    LogUtil.info("UserViewModel", "login data = " + loginResponse);
                    if (loginResponse != null && loginResponse.getErrorCode() == 0) {
                        prefs.setLoggedIn(true);
                        prefs.setToken(loginResponse.getData().getToken());
                        prefs.setUserInfo(loginResponse.getData().getUserInfo());
                    }
                }
                apiCallback = delegateCallback;
                apiCallback.onResponse(call, response);
                return;
            // Any type other than 0 to 3 lands here; LoginRequestCallback uses type 4 for
            // third-party login, which is stored the same way.
            default:
                LogUtil.info("UserViewModel", "login = " + response);
                if (response.isSuccessful()) {
                    LoginResponse loginResponse = (LoginResponse) response.body();
                    LogUtil.info("UserViewModel", "login data = " + loginResponse);
                    if (loginResponse != null && loginResponse.getErrorCode() == 0) {
                        prefs.setLoggedIn(true);
                        prefs.setToken(loginResponse.getData().getToken());
                        prefs.setUserInfo(loginResponse.getData().getUserInfo());
                    }
                }
                apiCallback = delegateCallback;
                apiCallback.onResponse(call, response);
                return;
        }
    }
}
