package app.listeners2;

import android.text.TextUtils;

import androidx.activity.result.a_2;

import com.selviro.ai.ui.SettingsActivity;

import app.config.AuthManagerHolder;
import dialog.OptionPresenter;

/**
 * Results for the AI settings screen. Mode 0 receives the licence QR code read by the scanner
 * and activates the device with it; modes 1 to 3 and others mark which option list a picker
 * shows (broadcast preference, speech speed, app language, server type), which the picker's
 * confirm handler reads.
 */
public final class SettingsResultCallback implements a_2, OptionPresenter {
    public final SettingsActivity activity;
    public final int mode;

    public SettingsResultCallback(SettingsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void c(Object result) {
        String code = (String) result;
        // A cancelled scan gives null and changes nothing.
        if (mode != 0 || TextUtils.isEmpty(code)) {
            return;
        }
        activity.authMode = 0;
        activity.showLoading();
        AuthManagerHolder.INSTANCE.activateByQrCode(code, new SettingsCallback(activity));
    }
}
