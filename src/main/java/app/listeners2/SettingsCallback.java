/*
 * Implements several SettingsActivity callbacks in one object. onSuccess2 updates the status and
 * hint views and starts a TaskRunnable on a new thread. onError requests device authorization
 * unless the earphone check stops it. onFail dismisses the tip and shows the code and message.
 * onPositive opens QR scanning.
 */
package app.listeners2;

import com.selviro.ai.ui.SettingsActivity;

import app.config.AuthCallback;
import app.config.AuthManagerHolder;
import app.config.SettingsHolder;

import app.constants.Constants;

import databinding.SettingsBinding;

import dialog.DialogActionListener;

import app.ai.TaskRunnable;

public final class SettingsCallback implements AuthCallback, StatusCallback, DialogActionListener {
    public final SettingsActivity activity;

    public SettingsCallback(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onSuccess2() {
        SettingsActivity settingsActivity = this.activity;
        // statusView is touched only when showServerType is set; 0 and 8 are View.VISIBLE and
        // View.GONE, so it shows only when authorized.
        if (SettingsHolder.instance.showServerType) {
            boolean authorized = AuthManagerHolder.INSTANCE.isAuthorized();
            ((SettingsBinding) settingsActivity.binding).statusView.setVisibility(authorized ? 0 : 8);
        }
        ((SettingsBinding) settingsActivity.binding).hintView.setVisibility(8);
        // Each call starts a new plain Thread, so TaskRunnable code 6 runs off the UI thread.
        new Thread(new TaskRunnable(6, this)).start();
    }

    @Override
    public final void onDismiss2() {
    }

    @Override
    public final void onError() {
        SettingsActivity settingsActivity = this.activity;
        // When checkEarphoneRequired returns true, nothing else happens, so no tip is dismissed
        // and no auth request is sent.
        if (SettingsActivity.checkEarphoneRequired(settingsActivity)) {
            return;
        }
        settingsActivity.dismissTip();
        // authMode is reset to 0 before the request. The CallbackDispatcher with code 16 holds
        // this object as its target.
        settingsActivity.authMode = 0;
        AuthManagerHolder.INSTANCE.requestDeviceAuth(new CallbackDispatcher(16, this));
    }

    @Override
    public final void onPositive() {
        SettingsActivity.startQrScan(this.activity);
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onFail(int code, String message) {
        SettingsActivity settingsActivity = this.activity;
        settingsActivity.dismissTip();
        SettingsActivity.showAuthError(settingsActivity, code, message);
    }
}
