/*
 * Shows or hides the registration password fields from their visibility toggles. Action 0 drives
 * the password field, and any other id drives the confirmation field.
 */
package app.listeners2;

import android.widget.CompoundButton;
import android.widget.EditText;

import bindings.RegisterBinding;
import com.selviro.ai.ui.RegisterActivity;

public final class RegisterPasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int actionId;
    public final RegisterActivity activity;

    public RegisterPasswordToggleListener(RegisterActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        switch(this.actionId) {
            case 0:
                int idle = RegisterActivity.STATE_IDLE;
                this.activity.getClass();
                // Only a toggle the user is pressing acts, so a checked state set from code leaves
                // the field unchanged.
                if (view.isPressed()) {
                    // Input type 145 is text with the visible password variation and 129 is text
                    // with the password variation, so checked shows the characters and unchecked
                    // masks them.
                    if (isChecked) {
                        ((RegisterBinding)this.activity.binding).etPassword.setInputType(145);
                    } else {
                        ((RegisterBinding)this.activity.binding).etPassword.setInputType(129);
                    }

                    // The cursor is moved to the end after the type change, so typing continues
                    // after the last character.
                    EditText password = ((RegisterBinding)this.activity.binding).etPassword;
                    password.setSelection(password.getText().length());
                }
                return;
            default:
                idle = RegisterActivity.STATE_IDLE;
                this.activity.getClass();
                if (view.isPressed()) {
                    if (isChecked) {
                        ((RegisterBinding)this.activity.binding).etConfirmPassword.setInputType(145);
                    } else {
                        ((RegisterBinding)this.activity.binding).etConfirmPassword.setInputType(129);
                    }

                    EditText confirmPassword = ((RegisterBinding)this.activity.binding).etConfirmPassword;
                    confirmPassword.setSelection(confirmPassword.getText().length());
                }

        }
    }
}
