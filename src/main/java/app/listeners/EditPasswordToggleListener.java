/*
 * Switches one password field of the edit-password screen between hidden and visible text when the
 * user flips a check control. The kind value picks the field: 0 for passwordInput and any other
 * value for confirmPasswordInput. Both branches act only when buttonView.isPressed() is true, so a
 * checked state set from code leaves the input type as it is. After the type changes, the cursor
 * is moved to the end of the text.
 */
package app.listeners;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.garnelix.audio.ui.EditPasswordActivity;
import com.garnelix.audio.ui.base.BaseActivity;
import y4.EditPasswordBinding;

public final class EditPasswordToggleListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Set once in the constructor; only 0 is tested, so every other value takes the default
     * branch.
     */
    public final int kind;
    public final EditPasswordActivity activity;

    public EditPasswordToggleListener(EditPasswordActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int i = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                int defaultValue = EditPasswordActivity.DEFAULT_VALUE;
                baseActivity.getClass();
                // Only a change made by the user's press is handled; a programmatic setChecked
                // falls through to the plain return.
                if (buttonView.isPressed()) {
                    // 145: visible password text, 129: hidden password text
                    if (isChecked) {
                        ((EditPasswordBinding) baseActivity.presenter).passwordInput.setInputType(145);
                    } else {
                        ((EditPasswordBinding) baseActivity.presenter).passwordInput.setInputType(129);
                    }
                    EditText editText = ((EditPasswordBinding) baseActivity.presenter).passwordInput;
                    // Selecting at length puts the cursor after the last character, e.g. index 8
                    // for an eight-character password, once the new input type is applied.
                    editText.setSelection(editText.getText().length());
                    return;
                }
                return;
            default:
                int defaultValue2 = EditPasswordActivity.DEFAULT_VALUE;
                baseActivity.getClass();
                if (buttonView.isPressed()) {
                    if (isChecked) {
                        ((EditPasswordBinding) baseActivity.presenter).confirmPasswordInput.setInputType(145);
                    } else {
                        ((EditPasswordBinding) baseActivity.presenter).confirmPasswordInput.setInputType(129);
                    }
                    // Same cursor step for the confirm field, so both toggles leave typing at the
                    // end of the text.
                    EditText editText2 = ((EditPasswordBinding) baseActivity.presenter).confirmPasswordInput;
                    editText2.setSelection(editText2.getText().length());
                    return;
                }
                return;
        }
    }
}
