package app.callback;

import com.garnelix.audio.R;
import com.selviro.ai.ui.AIHomeActivity;

import app.config.AuthCallback;
import app.config.AuthManagerHolder;
import dialog.DialogActionListener;

/**
 * Kind 13: the user confirmed authorising this device with a scanned licence code (result);
 * the activation runs and its outcome is shown on the home screen.
 */
public final class Callback implements DialogActionListener, AuthCallback {
    public final AIHomeActivity activity;
    public final int kind;
    public final String result;

    public Callback(AIHomeActivity activity, int kind, String result) {
        this.activity = activity;
        this.kind = kind;
        this.result = result;
    }

    @Override
    public void onPositive() {
        activity.showLoadingDialog();
        AuthManagerHolder.INSTANCE.activateByQrCode(result, this);
    }

    @Override
    public void onDismiss2() {
        // Cancelling leaves the device unauthorised.
    }

    @Override
    public void onSuccess2() {
        activity.runOnUiThread(() -> {
            activity.hideLoadingDialog();
            AuthManagerHolder.INSTANCE.notifyListeners();
        });
    }

    @Override
    public void onFail(int code, String message) {
        activity.runOnUiThread(() -> {
            activity.hideLoadingDialog();
            String text = message == null || message.isEmpty() ? activity.getString(R.string.auth_fail) : message;
            activity.showAuthErrorDialog(text);
        });
    }
}
