/*
 * Dialog action listener for the image understanding screen, together with the checks that run
 * before speech capture. For type 0, onPositive opens the QR scanner, going through a camera
 * permission prompt when that permission is missing, and onDismiss2 does nothing. startCapture
 * stops at the first failed condition, either no network or a required earphone that is missing.
 * Otherwise it starts recognition, requesting device authorisation first when the device is not
 * yet authorised.
 */
package app.listeners2;

import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;

import com.garnelix.audio.R;
import com.selviro.ai.ui.AIImageUnderstandingActivity;
import com.selviro.ai.ui.QRCodeScanActivity;

import app.config.AuthManager;
import app.config.AuthManagerHolder;
import app.config.DefaultConfigHolder;
import app.config.SettingsHolder;
import app.prefs.ConfigHolder;
import app.work.ToastHelper;
import dialog.ConfirmDialogFragment;
import dialog.DialogActionListener;
import telemetry.TaggedCallback;
import text.charset.EventBus;

public final class ImageUnderstandingHandler implements DialogActionListener {

    public final int type;
    public final AIImageUnderstandingActivity activity;

    public ImageUnderstandingHandler(AIImageUnderstandingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onPositive() {
        switch (type) {
            case 0:
                byte[] bytes = AIImageUnderstandingActivity.sharedImageBytes;
                AIImageUnderstandingActivity act = this.activity;
                Intent intent = new Intent(act, QRCodeScanActivity.class);
                // Without camera permission, prompt first and open the scanner afterwards
                if (ContextCompat.checkSelfPermission(act, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    act.showConfirmDialog(act.getString(R.string.camera_permission_prompt), new ConfigHolder(act, 14, intent));
                } else {
                    act.permissionLauncher.launch(intent);
                }
                break;
        }
    }

    @Override
    public final void onDismiss2() {
        switch (type) {
            case 0:
                break;
        }
    }

    public final void startCapture() {
        byte[] bytes = AIImageUnderstandingActivity.sharedImageBytes;
        AIImageUnderstandingActivity a2 = this.activity;
        boolean connected = ToastHelper.isConnected(a2);
        boolean blocked = false;
        // When offline, the activity's tip dialog is shown without a negative button and is not
        // cancelable, so back or an outside tap does not dismiss it; it is configured only when it
        // is not already visible.
        if (!connected) {
            ConfirmDialogFragment dialog = a2.tipDialog;
            if (!dialog.isShowing()) {
                dialog.iconResId = 0;
                dialog.setCancelable(false);
                dialog.showNegative = false;
                dialog.title = a2.getString(R.string.ai_tip);
                dialog.message = a2.getString(R.string.connect_tip);
                dialog.show(a2.getSupportFragmentManager(), a2.tag);
            }
            blocked = true;
        } else if (SettingsHolder.instance.enableAnimation && !DefaultConfigHolder.value.isEarphoneConnected()) {
            ToastHelper.showToast(a2, a2.getString(R.string.use_earphone_tip));
            blocked = true;
        }
        if (blocked) {
            return;
        }

        TaggedCallback callback = new TaggedCallback(28, this);
        AuthManager mgr = AuthManagerHolder.INSTANCE;
        // An authorised device starts recognition at once. Otherwise a loading dialog is shown and
        // device authorisation is requested, with an EventBus that holds the activity and the same
        // callback.
        if (mgr.isAuthorized()) {
            a2.startSpeechRecognition(callback);
        } else {
            a2.showLoadingDialog();
            mgr.requestDeviceAuth(new EventBus(a2, callback, 12));
        }
    }
}
