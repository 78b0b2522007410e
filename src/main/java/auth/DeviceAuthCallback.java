package auth;

import android.content.Intent;

import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.AuthPayActivity;

import app.callback.CallbackDispatcher;
import app.config.AuthCallback;
import app.config.AuthManager;
import app.config.AuthManagerHolder;
import app.config.SettingsHolder;
import app.listeners2.PlaybackEvents;
import app.task.CallbackHolder;

/**
 * The outcome of authorising this device before an AI feature of the home screen (kind 11):
 * on success the feature runs. A refusal goes on by the auth type, as the settings screen's does:
 * 0 shows the authorisation prompt (scan a licence code), 1 activates the device and shows that
 * outcome (CallbackDispatcher 15), any other opens the payment screen for the device; the feature
 * is cancelled.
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
            AuthManager authManager = AuthManagerHolder.INSTANCE;
            if (authManager.authType == 1) {
                authManager.activateDevice(new CallbackDispatcher(15, new CallbackHolder(this.activity, this.onFinish)));
                return;
            }
            this.activity.hideLoadingDialog();
            if (authManager.authType == 0) {
                AIHomeActivity.showAuthDialog(this.activity);
            } else {
                Intent intent = new Intent(this.activity, AuthPayActivity.class);
                intent.putExtra("device_name", SettingsHolder.instance.deviceName);
                intent.putExtra("device_mac", authManager.mac);
                intent.putExtra("device_bid", authManager.bid);
                intent.putExtra("device_pid", authManager.pid);
                this.activity.startActivity(intent);
            }
            this.onFinish.onCancel();
        });
    }
}
