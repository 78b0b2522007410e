/*
 * Handles every click on the user info screen, with the action code choosing the response. The
 * responses are: go back, pick an avatar photo, edit the nickname, log out, delete the account, or
 * open the phone, email or password editor. Dialog cases reuse dialogs owned by the activity and
 * return early when one is already showing. The logout and account-deletion cases share one tip
 * dialog and differ only in message and in the UserInfoListener code, 0 or 1.
 */
package app.listeners2;

import android.view.View;

import com.garnelix.audio.R;
import com.selviro.ai.ui.EditEmailActivity;
import com.selviro.ai.ui.EditPasswordActivity;
import com.selviro.ai.ui.EditPhoneActivity;
import com.selviro.ai.ui.UserInfoActivity;

import app.util.ActivityContextHelper;
import dialog.ChoosePhotoDialogFragment;
import dialog.CommonEditDialog;
import dialog.ConfirmDialogFragment;

public final class UserInfoClickListener implements View.OnClickListener {

    public final UserInfoActivity activity;
    public final int action;

    public UserInfoClickListener(UserInfoActivity userInfoActivity, int action) {
        this.action = action;
        this.activity = userInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        int i;
        UserInfoActivity activity8;
        ConfirmDialogFragment confirmDialogFragment4;
        ChoosePhotoDialogFragment choosePhotoDialogFragment3;
        int i10;
        UserInfoListener userInfoListener;
        CommonEditDialog commonEditDialog5;
        switch (action) {
            case 0:
                int n = UserInfoActivity.DEFAULT_MODE;
                activity.finish();
                return;
            case 1:
                choosePhotoDialogFragment3 = activity.choosePhotoDialog;
                // The host is assigned after show is called and replaces any host set by an
                // earlier opening.
                if ((choosePhotoDialogFragment3.isShowing())) return;
                choosePhotoDialogFragment3.show(activity.fragmentManager(), activity.tag);
                choosePhotoDialogFragment3.host = new UserInfoResultCallback(activity);
                return;
            case 2:
                commonEditDialog5 = activity.editDialog;
                if ((commonEditDialog5.isShowing())) return;
                String nickName = activity.getString(R.string.ai_nickname);
                commonEditDialog5.title = nickName;
                String nickNameHint = activity.getString(R.string.ai_please_input_nickname);
                commonEditDialog5.hint = nickNameHint;
                // The nickname dialog answers through UserInfoCallback with code 2.
                commonEditDialog5.listener = new UserInfoCallback(activity, 2);
                commonEditDialog5.show(activity.fragmentManager(), activity.tag);
                return;
            case 3:
                i10 = UserInfoActivity.DEFAULT_MODE;
                String logoutTip = activity.getString(R.string.ai_logout_tip);
                // The listener is built before the visibility check, so it is thrown away when the
                // dialog is already open.
                userInfoListener = new UserInfoListener(activity, 0);
                // tipDialog is created on first use and then kept. Logout and account deletion
                // therefore share one instance, and a tap while it is visible is ignored.
                if (activity.tipDialog == null) {
                    activity.tipDialog = new ConfirmDialogFragment();
                }
                if ((activity.tipDialog.isShowing())) return;
                String title3 = activity.getString(R.string.ai_tip);
                activity.tipDialog.title = title3;
                confirmDialogFragment4 = activity.tipDialog;
                confirmDialogFragment4.message = logoutTip;
                // Code 0 here, against 1 in the deletion case, is the only difference in how the
                // two confirmations are answered.
                confirmDialogFragment4.listener = userInfoListener;
                confirmDialogFragment4.show(activity.fragmentManager(), activity.tag);
                return;
            case 4:
                // not shown again while the dialog is already visible
                if (activity.tipDialog == null) {
                    activity.tipDialog = new ConfirmDialogFragment();
                }
                if ((activity.tipDialog.isShowing())) return;
                String tip = activity.getString(R.string.ai_tip);
                activity.tipDialog.title = tip;
                String deleteTip = activity.getString(R.string.ai_delete_account_tip);
                activity.tipDialog.message = deleteTip;
                confirmDialogFragment4 = activity.tipDialog;
                userInfoListener = new UserInfoListener(activity, 1);
                confirmDialogFragment4.listener = userInfoListener;
                confirmDialogFragment4.show(activity.fragmentManager(), activity.tag);
                return;
            case 5:
                i = UserInfoActivity.DEFAULT_MODE;
                activity8 = activity;
                activity8.getClass();
                Class<EditPhoneActivity> class_2 = EditPhoneActivity.class;
                ActivityContextHelper.startActivity(activity8, class_2);
                return;
            case 6:
                i = UserInfoActivity.DEFAULT_MODE;
                activity8 = activity;
                activity8.getClass();
                Class<EditEmailActivity> class_5 = EditEmailActivity.class;
                ActivityContextHelper.startActivity(activity8, class_5);
                return;
            // Action 7 and any code not listed above open the password editor.
            default:
                int i9 = UserInfoActivity.DEFAULT_MODE;
                activity.getClass();
                ActivityContextHelper.startActivity(activity, EditPasswordActivity.class);
                return;
        }
    }
}
