package auth;

import com.garnelix.audio.R;
import com.selviro.ai.ui.AIHomeActivity;

import app.config.AuthCallback;
import app.listeners2.PlaybackEvents;

/**
 * The outcome of authorising this device before an AI feature of the home screen (kind 11):
 * on success the feature runs, on failure the reason is shown and the feature is cancelled.
 */
public final class DeviceAuthCallback implements AuthCallback {
    public final AIHomeActivity activity;
    public final PlaybackEvents onFinish;
    public final int kind;

    public DeviceAuthCallback(AIHomeActivity activity, PlaybackEvents onFinish, int kind) {
        this.activity = activity;
        this.onFinish = onFinish;
        this.kind = kind;
    }

    @Override
    public void onSuccess2() {
        this.activity.runOnUiThread(() -> {
            this.activity.hideLoadingDialog();
            this.activity.runAuthTask(this.onFinish);
        });
    }

    @Override
    public void onFail(int code, String message) {
        this.activity.runOnUiThread(() -> {
            this.activity.hideLoadingDialog();
            String text = message == null || message.isEmpty() ? this.activity.getString(R.string.auth_fail) : message;
            this.activity.showAuthErrorDialog(text);
            this.onFinish.onCancel();
        });
    }
}
