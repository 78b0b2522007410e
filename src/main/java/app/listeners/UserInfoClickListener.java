/*
 * Dispatches clicks on the user-info screen by kind. 0 closes it, 1 and 2 open the avatar picker
 * and nickname dialogs, and 3 to 5 open the phone, email and password editing screens. Kind 6 asks
 * about deleting the account, and any other value asks about logging out. The dialogs are reused
 * fields of the activity, so each branch shows one only when it is not already added. Answers go
 * to UserInfoCallback with kinds 1 to 3 or to LogoutCallback kind 0.
 */
package app.listeners;

import android.view.View;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.EditEmailActivity;
import com.garnelix.audio.ui.EditPasswordActivity;
import com.garnelix.audio.ui.EditPhoneActivity;
import com.garnelix.audio.ui.UserInfoActivity;
import com.selviro.lib.util.ActivityUtil;
import app.dialog.ChoosePhotoDialog;
import app.dialog.InputDialogFragment;
import app.dialog.MessageDialogFragment;
import binding.UserInfoBinding;

public final class UserInfoClickListener implements View.OnClickListener {

    public final int kind;
    public final UserInfoActivity activity;

    public UserInfoClickListener(UserInfoActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        UserInfoActivity activity = this.activity;
        switch (i) {
            case 0:
                int defaultValue = UserInfoActivity.DEFAULT_VALUE;
                activity.finish();
                return;
            case 1:
                ChoosePhotoDialog choosePhotoDialog = activity.avatarPicker;
                // If the picker is already added, the tap does nothing; otherwise its listener is
                // set to UserInfoCallback kind 3 right after show() is called.
                if (!choosePhotoDialog.isAdded()) {
                    choosePhotoDialog.show(activity.p(), activity.tag);
                    choosePhotoDialog.listener = new UserInfoCallback(activity, 3);
                    return;
                }
                return;
            case 2:
                InputDialogFragment inputDialogFragment = activity.confirmDialog;
                if (!inputDialogFragment.isAdded()) {
                    inputDialogFragment.titleText = activity.getString(R.string.nickname);
                    // The dialog opens filled with the current nickname text, and its answer goes
                    // to UserInfoCallback kind 1.
                    inputDialogFragment.message = String.valueOf(((UserInfoBinding) activity.presenter).nicknameText.getText());
                    inputDialogFragment.listener = new UserInfoCallback(activity, 1);
                    inputDialogFragment.show(activity.p(), activity.tag);
                    return;
                }
                return;
            case 3:
                int defaultValue2 = UserInfoActivity.DEFAULT_VALUE;
                activity.getClass();
                // Kinds 3 to 5 each open one editing screen, passing only the target class.
                ActivityUtil.jump(activity, EditPhoneActivity.class);
                return;
            case 4:
                int defaultValue3 = UserInfoActivity.DEFAULT_VALUE;
                activity.getClass();
                ActivityUtil.jump(activity, EditEmailActivity.class);
                return;
            case 5:
                int defaultValue4 = UserInfoActivity.DEFAULT_VALUE;
                activity.getClass();
                ActivityUtil.jump(activity, EditPasswordActivity.class);
                return;
            case 6:
                int defaultValue5 = UserInfoActivity.DEFAULT_VALUE;
                // The delete prompt goes through showProgressDialog with the ask_delete_account
                // text and UserInfoCallback kind 2, not through resultDialog.
                activity.showProgressDialog(activity.getString(R.string.ask_delete_account), new UserInfoCallback(activity, 2));
                return;
            default:
                int defaultValue6 = UserInfoActivity.DEFAULT_VALUE;
                String string = activity.getString(R.string.ask_log_out);
                LogoutCallback callback = new LogoutCallback(activity, 0);
                // Log out reuses resultDialog; if it is already added, the tap does nothing and
                // the LogoutCallback built above is dropped.
                MessageDialogFragment messageDialogFragment = activity.resultDialog;
                if (!messageDialogFragment.isAdded()) {
                    messageDialogFragment.title = activity.getString(R.string.tips);
                    messageDialogFragment.message = string;
                    messageDialogFragment.listener = callback;
                    messageDialogFragment.show(activity.p(), activity.tag);
                    return;
                }
                return;
        }
    }
}
