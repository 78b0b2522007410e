/*
 * Switches whether the password field (action 0) or the confirmation field (any other action)
 * shows its text, driven by a checkable button. Changes that do not come from a press are ignored.
 * After each switch, the cursor is moved to the end of the text.
 */
package app.listeners2;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.selviro.ai.ui.EditPasswordActivity;

import databinding.EditPasswordBinding;

public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    public final EditPasswordActivity activity;
    public final int action;

    public PasswordVisibilityListener(EditPasswordActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int code;
        EditPasswordBinding editBinding;
        switch (action) {
            case 0:
                code = EditPasswordActivity.DEFAULT_CODE;
                activity.getClass();
                // setChecked called from code also fires this listener; the isPressed check limits
                // the change to a user tap.
                if (!compoundButton.isPressed()) {
                    return;
                }
                // 145 shows the password as plain text, 129 hides it
                if (z) {
                    ((EditPasswordBinding) activity.binding).passwordEdit.setInputType(145);
                } else {
                    ((EditPasswordBinding) activity.binding).passwordEdit.setInputType(129);
                }
                EditText editText = ((EditPasswordBinding) activity.binding).passwordEdit;
                // Puts the cursor after the last character. For an eight-character password it
                // goes to index 8.
                editText.setSelection(editText.getText().length());
                return;
            default:
                code = EditPasswordActivity.DEFAULT_CODE;
                activity.getClass();
                if (!compoundButton.isPressed()) {
                    return;
                }
                if (z) {
                    ((EditPasswordBinding) activity.binding).confirmEdit.setInputType(145);
                } else {
                    ((EditPasswordBinding) activity.binding).confirmEdit.setInputType(129);
                }
                editBinding = ((EditPasswordBinding) activity.binding);
                EditText confirmEdit = editBinding.confirmEdit;
                // Same cursor placement for the confirmation field.
                confirmEdit.setSelection(confirmEdit.getText().length());
        }
    }
}
