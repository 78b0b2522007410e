/*
 * Handles taps on the password-editing screen. Kind 0 closes the activity. Any other kind checks
 * the new password, digests both the new and the old password with SecretUtil.genHmacSha1, and
 * sends them to editPassword on the view model's api; the reply goes to a UserCallback around a
 * BluetoothHolder bound to the activity.
 */
package app.listeners;

import android.view.View;

import y4.EditPasswordBinding;
import app.dispatch2.BluetoothHolder;
import app.viewmodel.AvatarViewModel;
import app.viewmodel.UserCallback;
import com.garnelix.audio.R;
import com.garnelix.audio.ui.EditPasswordActivity;
import com.selviro.lib.util.SecretUtil;
import com.selviro.lib.util.StringUtil;

public final class EditPasswordClickListener implements View.OnClickListener
{
    public final int kind;
    public final EditPasswordActivity activity;

    public EditPasswordClickListener(EditPasswordActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                activity.finish();
                break;
            }
            default: {
                String password = String.valueOf(((EditPasswordBinding) activity.presenter).etNewPassword.getText());
                // Despite its name, this value comes from the old-password field and is sent as
                // the first argument of editPassword.
                String confirm = String.valueOf(((EditPasswordBinding) activity.presenter).etOldPassword.getText());

                if (StringUtil.isNullOrEmpty(password)) {
                    String msg = activity.getString(R.string.please_input_password);
                    activity.showResultDialog(false, msg, null);
                    break;
                }
                // A password must start with a letter followed by 5 to 15 letters or digits, 6 to
                // 16 characters in all: abc123 passes, while 1abcde and abcde fail.
                if (!StringUtil.isMatch(password, "^[a-zA-Z][0-9a-zA-Z]{5,15}$")) {
                    String msg = activity.getString(R.string.password_format_error);
                    activity.showResultDialog(false, msg, null);
                    break;
                }

                AvatarViewModel m = activity.viewModel;
                BluetoothHolder callback = new BluetoothHolder(7, activity);

                String confirmMd5 = SecretUtil.genHmacSha1(confirm, "HMAC_KEY_PLACEHOLDER");
                // An empty old password is sent as an empty string instead of a digest.
                if (StringUtil.isNullOrEmpty(confirm)) {
                    confirmMd5 = "";
                }
                String pwdMd5 = SecretUtil.genHmacSha1(password, "HMAC_KEY_PLACEHOLDER");
                m.api.editPassword(confirmMd5, pwdMd5).enqueue(new UserCallback(callback, 1));
                break;
            }
        }
    }
}
