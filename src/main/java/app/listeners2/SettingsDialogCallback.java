/*
 * Acts as the settings screen's dialog listener and status callback. Unless checkEarphoneRequired
 * returns true, onError shows an activation dialog whose positive button carries the scanning
 * label and whose listener is a new instance with code 2. Confirming with any code other than 0
 * sets authMode to 1 and starts a QR scan, and code 0 ignores confirmation.
 */
package app.listeners2;

import com.garnelix.audio.R;
import com.selviro.ai.ui.SettingsActivity;
import dialog.ConfirmDialogFragment;
import dialog.DialogActionListener;

public final class SettingsDialogCallback implements DialogActionListener, StatusCallback {
    public final int action;
    public final SettingsActivity activity;
    public SettingsDialogCallback(SettingsActivity settingsActivity, int kind) { this.action = kind; this.activity = settingsActivity; }

    @Override
    public final void onDismiss2() { }
    @Override
    public final void onReady() { }
    @Override
    public final void onError() {
        SettingsActivity activity = this.activity;
        // When checkEarphoneRequired returns true, the error path stops here without a dialog.
        if (SettingsActivity.checkEarphoneRequired(activity)) {
            return;
        }
        ConfirmDialogFragment confirmDialogFragment = activity.activationDialog;
        if (confirmDialogFragment.isAdded()) {
            return;
        }
        confirmDialogFragment.title = activity.getString(R.string.ai_tip);
        confirmDialogFragment.message = activity.getString(R.string.ai_switch_license_tip);
        confirmDialogFragment.positiveText = activity.getString(R.string.ai_scanning);
        confirmDialogFragment.listener = new SettingsDialogCallback(activity, 2);
        confirmDialogFragment.show(activity.p(), activity.tag);
    }
    @Override
    public final void onPositive() {
        switch (action) {
            case 0:
                return;
            default:
                SettingsActivity activity = this.activity;
                // authMode is set before startQrScan is called, so it already holds 1 when the
                // scan starts.
                activity.authMode = 1;
                SettingsActivity.startQrScan(activity);
                return;
        }
    }
}
