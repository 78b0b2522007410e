/*
 * Click handler for the QR scan screen: type 0 closes it, type 1 opens the gallery to pick an
 * image, and any other type opens the manual activation-code dialog.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.garnelix.audio.R;
import com.selviro.ai.ui.QRCodeScanActivity;

import app.ai.TaskCallbacks;
import dialog.CommonEditDialog;

public final class QRCodeScanClickListener implements View.OnClickListener {

    public final int type;
    public final QRCodeScanActivity activity;

    public QRCodeScanClickListener(QRCodeScanActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                int INT = QRCodeScanActivity.DEFAULT_CODE;
                activity.finish();
                break;
            case 1:
                // Pick an image from the gallery to decode
                int INT2 = QRCodeScanActivity.DEFAULT_CODE;
                ComponentActivity component = activity;
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                // Request code 2 identifies this pick when its result comes back to the activity's
                // onActivityResult.
                component.startActivityForResult(intent, 2);
                break;
            default:
                QRCodeScanActivity act = activity;
                boolean isShowing = act.decoder.isShowing();
                // The edit dialog is set up and shown only when it is not already visible. It
                // reports through a TaskCallbacks bound to the activity and is shown under the tag
                // QRCodeScanActivity. At the same time, the analyzeEnabled flag on the activity's
                // C field is set to false.
                if (!isShowing) {
                    act.decoder.title = act.getString(R.string.ai_manual_input);
                    act.decoder.hint = act.getString(R.string.ai_please_input_active_code);
                    CommonEditDialog dialog = act.decoder;
                    dialog.listener = new TaskCallbacks(21, act);
                    dialog.show(act.getSupportFragmentManager(), "QRCodeScanActivity");
                    act.C.analyzeEnabled = false;
                }
                break;
        }
    }
}
