/*
 * Click handler shared by the three buttons of ChoosePhotoDialogFragment, with the index fixed at
 * construction choosing the action. Every branch first dismisses the dialog. The choose and photo
 * branches then act on the UserInfoActivity held by the dialog's host, and do nothing more when
 * host is null. Index 1 either asks for camera permission through the activity's tip dialog or,
 * with permission already granted, goes straight to bindUploadCallbacks; any index other than 0
 * and 1 launches the gallery picker.
 */
package dialog;

import android.content.pm.PackageManager;
import android.view.View;
import androidx.core.content.ContextCompat;

import app.ai.TaskCallbacks;
import app.listeners2.UserInfoResultCallback;
import com.garnelix.audio.R;
import com.selviro.ai.ui.UserInfoActivity;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int index;
    public final ChoosePhotoDialogFragment dialog;

    public DialogButtonClickListener(ChoosePhotoDialogFragment choosePhotoDialogFragment, int i) {
        this.index = i;
        this.dialog = choosePhotoDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ChoosePhotoDialogFragment choosePhotoDialogFragment = this.dialog;
        switch (i) {
            case 0:
                int i2 = ChoosePhotoDialogFragment.NO_ACTION;
                choosePhotoDialogFragment.dismissInternal(false, false);
                return;
            case 1:
                int i3 = ChoosePhotoDialogFragment.NO_ACTION;
                choosePhotoDialogFragment.dismissInternal(false, false);
                UserInfoResultCallback userInfoResultCallback = choosePhotoDialogFragment.host;
                if (userInfoResultCallback != null) {
                    UserInfoActivity userInfoActivity = userInfoResultCallback.activity;
                    // Permission counts as granted only when checkSelfPermission returns
                    // PERMISSION_GRANTED; any other result takes the prompt branch.
                    boolean z = ContextCompat.checkSelfPermission(userInfoActivity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
                    if (!z) {
                        String message = userInfoActivity.getString(R.string.camera_permission_prompt2);
                        TaskCallbacks taskCallbacks = new TaskCallbacks(26, userInfoResultCallback);
                        // The tip dialog belongs to the activity; while it is already added
                        // nothing is shown, so repeated taps never show it twice.
                        if (!userInfoActivity.tipDialog.isAdded()) {
                            ConfirmDialogFragment confirmDialogFragment = userInfoActivity.tipDialog;
                            // The shared dialog is reconfigured on each show: no icon, a negative
                            // button, the tip title, the camera prompt, and a TaskCallbacks bound
                            // to the host as its listener.
                            confirmDialogFragment.iconResId = 0;
                            confirmDialogFragment.showNegative = true;
                            confirmDialogFragment.title = userInfoActivity.getString(R.string.ai_tip);
                            ConfirmDialogFragment confirmDialogFragment2 = userInfoActivity.tipDialog;
                            confirmDialogFragment2.message = message;
                            confirmDialogFragment2.listener = taskCallbacks;
                            confirmDialogFragment2.show(userInfoActivity.p(), userInfoActivity.dialogTag);
                        }
                    } else {
                        UserInfoActivity.bindUploadCallbacks(userInfoActivity);
                    }
                }
                return;
            // Covers index 2 and any other value.
            default:
                int i4 = ChoosePhotoDialogFragment.NO_ACTION;
                choosePhotoDialogFragment.dismissInternal(false, false);
                UserInfoResultCallback userInfoResultCallback2 = choosePhotoDialogFragment.host;
                if (userInfoResultCallback2 != null) {
                    UserInfoActivity userInfoActivity2 = userInfoResultCallback2.activity;
                    // The activity's pickImageLauncher is the input given to
                    // galleryLauncher.launch.
                    userInfoActivity2.galleryLauncher.launch(userInfoActivity2.pickImageLauncher);
                    return;
                }
                return;
        }
    }
}
