/*
 * Sends two account requests through the LogApiService from ApiClient2.getApi(), first stripping
 * every plus sign from the account, and enqueues the caller's ApiCallback.
 */
package app.viewmodel2;

import app.remote.ApiClient2;
import app.remote.LogApiService;
import app.network.ApiCallback;

public final class LoginViewModel extends androidx.lifecycle.ViewModel {
    public final LogApiService apiService = ApiClient2.getApi();

    public final void loginByCode(String account, String code, String region, String password, ApiCallback apiCallback) {
        String normalized = account.replace("+", "");
        // The password is passed through e_2.v with a fixed second argument, and that single
        // result fills both trailing request parameters.
        String hashed = com.google.android.material.textfield.e_2.v(password, "YOUR_PASSWORD_SALT");
        this.apiService.forgetPassword(normalized, code, region, hashed, hashed).enqueue(apiCallback);
    }

    public final void loginByPassword(String account, String code, String region, String password, ApiCallback apiCallback) {
        this.apiService.sendVerifyCode(account.replace("+", ""), code, region, password).enqueue(apiCallback);
    }
}
