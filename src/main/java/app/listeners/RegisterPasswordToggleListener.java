/*
 * Toggles whether a password field on the registration screen shows its text. Kind 0 drives the
 * password field, and any other kind drives the repeated-password field.
 */
package app.listeners;

import android.widget.CompoundButton;
import android.widget.EditText;

import app.databinding.RegisterBinding;
import com.garnelix.audio.ui.RegisterActivity;

public final class RegisterPasswordToggleListener implements CompoundButton.OnCheckedChangeListener
{
    public final int kind;
    public final RegisterActivity activity;

    public RegisterPasswordToggleListener(RegisterActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton b, boolean isChecked) {
        switch (kind) {
            case 0: {
                // isPressed is true only while the user is touching the button. A checked state
                // changed from code, while the button is not pressed, therefore leaves the field
                // alone.
                if (b.isPressed()) {
                    // 145: 明文密码, 129: 隐藏密码
                    if (isChecked) {
                        ((RegisterBinding) activity.presenter).etPassword.setInputType(145);
                    } else {
                        ((RegisterBinding) activity.presenter).etPassword.setInputType(129);
                    }
                    EditText etPassword = ((RegisterBinding) activity.presenter).etPassword;
                    // Places the cursor after the last character once the input type has been
                    // changed.
                    etPassword.setSelection(etPassword.getText().length());
                }
                break;
            }
            default: {
                // Same steps as kind 0, applied to etPasswordAgain.
                if (b.isPressed()) {
                    if (isChecked) {
                        ((RegisterBinding) activity.presenter).etPasswordAgain.setInputType(145);
                    } else {
                        ((RegisterBinding) activity.presenter).etPasswordAgain.setInputType(129);
                    }
                    EditText etPasswordAgain = ((RegisterBinding) activity.presenter).etPasswordAgain;
                    etPasswordAgain.setSelection(etPasswordAgain.getText().length());
                }
                break;
            }
        }
    }
}
