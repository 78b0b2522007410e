package app.listeners;

import com.garnelix.audio.R;
import com.garnelix.audio.data.ResponseCode;
import com.garnelix.audio.data.response.CommonResponse;
import com.garnelix.audio.ui.UserInfoActivity;
import com.selviro.ai.data.response.UserInfo;

import app.bluetooth.upgrade.DialogListener;
import app.dialog.ActionListener;
import app.dialog.ChoosePhotoCallback;
import app.dialog.DeviceDialogCallback;
import app.dispatch2.ActionDispatcher;
import app.net.ApiProvider;
import app.ui.UserInfoListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The earbud side's account screen callbacks, by kind: 0 user info loaded, 1 new nickname
 * entered, 2 account deletion confirmed, 3 avatar source chosen, 4 avatar uploaded. Kinds 1, 2
 * and 4 (the avatar's profile edit) also receive their server answer.
 */
public final class UserInfoCallback implements UserInfoListener, DeviceDialogCallback, ActionListener,
        ChoosePhotoCallback, Callback<CommonResponse> {
    public final UserInfoActivity activity;
    public final int kind;
    private String nickname;
    private String avatar;

    public UserInfoCallback(UserInfoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    // ---- kinds 0 and 4: view model results

    @Override
    public void onSuccess(Object data) {
        if (kind == 4) {
            // The uploaded picture's path becomes the avatar through the profile edit.
            avatar = String.valueOf(data);
            ApiProvider.getApi().editAvatar(avatar).enqueue(this);
            return;
        }
        activity.runOnUiThread(activity::loadUserInfo);
    }

    @Override
    public void onFail() {
        if (kind != 4) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (activity.uploadDialog.isShowing()) {
                activity.uploadDialog.dismissInternal(false, false);
            }
            activity.showResultDialog(false, activity.getString(R.string.modification_failed), null);
        });
    }

    // ---- kind 1: nickname dialog; kind 2: delete-account dialog

    @Override
    public void onResult(String text) {
        String name = text == null ? "" : text.trim();
        if (name.isEmpty()) {
            activity.showResultDialog(false, activity.getString(R.string.please_input_correct_nickname), null);
            return;
        }
        nickname = name;
        ApiProvider.getApi().editNickName(name).enqueue(this);
    }

    @Override
    public void onConfirm() {
        ApiProvider.getApi().deleteAccount().enqueue(this);
    }

    @Override
    public void onDismiss2() {
    }

    // ---- kind 3: avatar source (the screen has the system picker only)

    @Override
    public void onChoosePhoto() {
        activity.imagePickerLauncher.launch(null);
    }

    @Override
    public void onTakePhoto() {
        activity.imagePickerLauncher.launch(null);
    }

    // ---- server answers of kinds 1 and 2

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        CommonResponse body = response.body();
        if (kind == 4 && activity.uploadDialog.isShowing()) {
            activity.uploadDialog.dismissInternal(false, false);
        }
        if (body == null || body.getErrorCode() != ResponseCode.SUCCESS) {
            String msg = body == null ? activity.getString(R.string.modification_failed)
                    : ResponseCode.getCodeString(activity, body.getErrorCode());
            activity.showResultDialog(false, msg, null);
            return;
        }
        if (kind == 1 || kind == 4) {
            UserInfo user = com.google.android.material.textfield.e_2.earbudUserPrefs.getUserInfo();
            if (user != null) {
                if (kind == 1) {
                    user.setNickName(nickname);
                } else {
                    user.setIconUrl(avatar);
                }
                // Stored, so that the next start shows it too.
                com.google.android.material.textfield.e_2.earbudUserPrefs.setUserInfo(user);
            }
            activity.loadUserInfo();
            activity.showResultDialog(true, activity.getString(R.string.modification_successful), null);
        } else {
            com.google.android.material.textfield.e_2.earbudUserPrefs.logOutEarbudUser();
            activity.showResultDialog(true, activity.getString(R.string.ai_delete_account_success),
                    new ActionDispatcher(22, new DialogListener(22, this)));
        }
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        if (kind == 4 && activity.uploadDialog.isShowing()) {
            activity.uploadDialog.dismissInternal(false, false);
        }
        activity.showResultDialog(false, activity.getString(kind != 2 ? R.string.modification_failed
                : R.string.ai_delete_account_fail), null);
    }
}
