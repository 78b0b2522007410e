/*
 * Routes the outcome of a Retrofit call to a result target chosen by type, casting
 * completableFuture to whatever that type needs. Feedback, license and deletion outcomes become
 * calls on presenter, auth or user callbacks. The future types settle a CompletableFuture, and
 * other types re-post the result to the main thread for a wrapped callback. For licenses, the
 * AuthManager in delegate is updated and its listeners are notified before the AuthCallback hears
 * of success.
 */
package app.viewmodel;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.FeedbackActivity;
import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.data.response.LicenseResponse;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import app.listeners.FeedbackPresenter;

import binding.ActivityFeedbackBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The type picks the handler. Type 0 is feedback submission, 1 is license auth and 2 is account
 * deletion. Types 3 and 4 complete a future, and any other value forwards to a wrapped callback.
 * completableFuture holds whatever target that type expects. delegate is read only by type 1.
 */
public final class MultiResultCallback implements Callback {
    public final int type;
    public final Object delegate;
    public final Object completableFuture;

    public MultiResultCallback(Object delegate, int type, Object completableFuture) {
        this.type = type;
        this.delegate = delegate;
        this.completableFuture = completableFuture;
    }

    @Override
    public final void onFailure(Call apiCall, Throwable th) {
        // On failure each type uses the same target as on success; a target of the wrong class for
        // the type throws ClassCastException.
        switch (this.type) {
            case 0:
                ((FeedbackPresenter) this.completableFuture).onSubmitFailed();
                return;
            case 1:
                // The reported message is a fixed prefix followed by the throwable's message, with
                // code 1.
                app.audio.FeatureLogger.logInfo("AuthManager", "Auth onFailure result " + th.getMessage());
                ((app.config.AuthCallback) this.completableFuture).onFail(1, "\u8bf7\u6c42\u5f02\u5e38 " + th.getMessage());
                return;
            case 2:
                app.audio.FeatureLogger.logInfo("UserViewModel", "deleteUser " + th);
                ((app.viewmodel2.UserCallback) this.completableFuture).onFail();
                return;
            // Both future types complete exceptionally with the same throwable, which callers then
            // see as the cause of the exception thrown by get() or join().
            case 3:
                ((CompletableFuture) this.completableFuture).completeExceptionally(th);
                return;
            case 4:
                ((CompletableFuture) this.completableFuture).completeExceptionally(th);
                return;
            default:
                // The error reaches the wrapped callback through the callback executor (Retrofit's
                // main-thread executor on Android) rather than on the thread that reported it.
                Executor executor = new android.os.Handler(android.os.Looper.getMainLooper())::post;
                Callback delegate = (Callback) this.completableFuture;
                // The failure is wrapped with code 5, while onResponse's result is wrapped with
                // code 4.
                executor.execute(new app.ai.BackgroundTask(this, delegate, th, 5));
                return;
        }
    }

    @Override
    public final void onResponse(Call apiCall, Response apiResponse) {
        FeedbackActivity feedbackActivity;
        switch (this.type) {
            case 0:
                // A 2xx response shows the success dialog. It then empties the description,
                // contact and type text, resets the three image slots to the add icon and hides
                // their delete buttons with 8 (View.GONE), and clears the stored phone, email,
                // content and selected type. Any other status reports failure.
                if (apiResponse.isSuccessful()) {
                    feedbackActivity= ((FeedbackPresenter)completableFuture).activity;
                    feedbackActivity.showResultDialog(feedbackActivity.getString(R.string.submit_success), true);
                    ((ActivityFeedbackBinding) feedbackActivity.presenter).contentEdit.setText("");
                    feedbackActivity.mPhone = "";
                    ((ActivityFeedbackBinding) feedbackActivity.presenter).image1.setImageResource(R.drawable.ic_image_add);
                    ((ActivityFeedbackBinding) feedbackActivity.presenter).imageDelete1.setVisibility(8);
                    feedbackActivity.mEmail = "";
                    ((ActivityFeedbackBinding) feedbackActivity.presenter).image2.setImageResource(R.drawable.ic_image_add);
                    ((ActivityFeedbackBinding) feedbackActivity.presenter).imageDelete2.setVisibility(8);
                    feedbackActivity.mContent = "";
                    ((ActivityFeedbackBinding) feedbackActivity.presenter).image3.setImageResource(R.drawable.ic_image_add);
                    ((ActivityFeedbackBinding) feedbackActivity.presenter).imageDelete3.setVisibility(8);
                    feedbackActivity.mSelectedType = "";
                    ((ActivityFeedbackBinding) feedbackActivity.presenter).typeText.setText("");
                    ((ActivityFeedbackBinding) feedbackActivity.presenter).contactEdit.setText("");

                } else {
                    ((FeedbackPresenter)completableFuture).onSubmitFailed();
                }
                return;
            case 1:
                // The non-2xx and null-body cases fail with code 1 and a fixed message, without
                // touching the stored license.
                if (!apiResponse.isSuccessful()) {
                    ((app.config.AuthCallback) this.completableFuture).onFail(1, "请求失败");
                    return;
                }
                LicenseResponse licenseResponse = (LicenseResponse) apiResponse.body();
                if (licenseResponse == null) {
                    ((app.config.AuthCallback) this.completableFuture).onFail(1, "响应体为空");
                    return;
                }
                app.audio.FeatureLogger.logInfo("AuthManager", "Auth result " + licenseResponse);
                int errorCode = licenseResponse.getErrorCode();
                String data = licenseResponse.getData();
                // A non-zero error code, or a data value for which e_2.L holds, stores an empty
                // license with zero types and timestamp for the current device. It then reports
                // the server's error code with the text from describeLicense.
                if (errorCode != 0 || com.google.android.material.textfield.e_2.L(data)) {
                    app.config.AuthManager authManager = (app.config.AuthManager) this.delegate;
                    app.config.AuthManager.saveLicense(authManager, authManager.deviceId, "", 0, 0, 0L);
                    app.config.AuthManager authManager2 = (app.config.AuthManager) this.delegate;
                    ((app.config.AuthCallback) this.completableFuture).onFail(errorCode, app.config.AuthManager.describeLicense(authManager2.bid, authManager2.pid, authManager2.deviceId, data));
                    return;
                }
                String licenseType = licenseResponse.getLicenseType();
                String isTranslation = licenseResponse.getIsTranslation();
                // When e_2.L holds for either field, that field becomes "0" before parsing; any
                // other text must be a decimal integer or Integer.parseInt throws
                // NumberFormatException. For example, licenseType "2" and isTranslation "1" are
                // saved as 2 and 1.
                if (com.google.android.material.textfield.e_2.L(licenseType)) {
                    licenseType = String.valueOf(0);
                }
                int parseInt = Integer.parseInt(licenseType);
                if (com.google.android.material.textfield.e_2.L(isTranslation)) {
                    isTranslation = String.valueOf(0);
                }
                int parseInt2 = Integer.parseInt(isTranslation);
                app.config.AuthManager authManager3 = (app.config.AuthManager) this.delegate;
                // The last argument is the save time in whole seconds; 5,500 ms since the epoch
                // gives 5.
                app.config.AuthManager.saveLicense(authManager3, authManager3.deviceId, data, parseInt, parseInt2, System.currentTimeMillis() / 1000);
                app.config.AppSettings appSettings = app.config.SettingsHolder.instance;
                // The current server type is written back through its setter before the listeners
                // are notified.
                appSettings.setServerType(appSettings.serverType);
                // AuthManager's listeners hear of the new license before onSuccess2 is called.
                authManager3.notifyListeners();
                ((app.config.AuthCallback) this.completableFuture).onSuccess2();
                return;
            case 2:
                app.audio.FeatureLogger.logInfo("UserViewModel", "deleteUser " + apiResponse);
                CommonResponse commonResponse32 = (CommonResponse) apiResponse.body();
                // A null body, which Retrofit also gives for non-2xx responses, counts as failure.
                if (commonResponse32 == null) {
                    ((app.viewmodel2.UserCallback) this.completableFuture).onFail();
                    return;
                }
                app.audio.FeatureLogger.logInfo("UserViewModel", "deleteUser response " + commonResponse32);
                if (commonResponse32.getErrorCode() == 0) {
                    // The user is cleared through CommonUtils.nullTracker before onSuccess(TRUE),
                    // so the caller sees the cleared state.
                    app.app.CommonUtils.nullTracker.clearUser();
                    ((app.viewmodel2.UserCallback) this.completableFuture).onSuccess(Boolean.TRUE);
                    return;
                } else {
                    ((app.viewmodel2.UserCallback) this.completableFuture).onFail();
                    return;
                }
            case 3:
                // Type 3 settles with the parsed body on a 2xx response and with an HttpException
                // wrapping the response otherwise.
                if (apiResponse.isSuccessful()) {
                    ((CompletableFuture) this.completableFuture).complete(apiResponse.body());
                    return;
                } else {
                    ((CompletableFuture) this.completableFuture).completeExceptionally(new HttpException(apiResponse));
                    return;
                }
            // Type 4 completes with the whole Response for any status, leaving the status and
            // error-body checks to the caller.
            case 4:
                ((CompletableFuture) this.completableFuture).complete(apiResponse);
                return;
            default:
                // Deliver the response on the callback executor (the main thread, as Retrofit does
                // on Android)
                final Executor executor = new android.os.Handler(android.os.Looper.getMainLooper())::post;
                final Callback actualCallback = (Callback) this.completableFuture;
                executor.execute(new app.ai.BackgroundTask(this, actualCallback, apiResponse, 4));
                return;
        }
    }
}
