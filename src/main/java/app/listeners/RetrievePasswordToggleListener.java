/*
 * Switches one password field of the retrieve-password screen between hidden and visible text when
 * its check control is flipped. Kind 0 controls passwordInput and any other value controls
 * confirmPasswordInput. Only a change made by the user's press is acted on, and after each change
 * the cursor is moved to the end of the text.
 */
package app.listeners;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.garnelix.audio.ui.RetrievePasswordActivity;
import com.garnelix.audio.ui.base.BaseActivity;
import databinding.RetrievePasswordBinding;

public final class RetrievePasswordToggleListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Fixed at construction; only 0 is tested, so every other value drives the confirm field.
     */
    public final int kind;
    public final RetrievePasswordActivity activity;

    public RetrievePasswordToggleListener(RetrievePasswordActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int i = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                int defaultValue = RetrievePasswordActivity.DEFAULT_STATE;
                baseActivity.getClass();
                // A checked state set from code, with no press, leaves the input type untouched.
                if (buttonView.isPressed()) {
                    // 145: visible password text, 129: hidden password text
                    if (isChecked) {
                        ((RetrievePasswordBinding) baseActivity.presenter).passwordInput.setInputType(145);
                    } else {
                        ((RetrievePasswordBinding) baseActivity.presenter).passwordInput.setInputType(129);
                    }
                    EditText editText = ((RetrievePasswordBinding) baseActivity.presenter).passwordInput;
                    // Selecting at length puts the cursor after the last character, e.g. index 10
                    // for a ten-character password.
                    editText.setSelection(editText.getText().length());
                }
                return;
            default:
                int defaultValue2 = RetrievePasswordActivity.DEFAULT_STATE;
                baseActivity.getClass();
                if (buttonView.isPressed()) {
                    if (isChecked) {
                        ((RetrievePasswordBinding) baseActivity.presenter).confirmPasswordInput.setInputType(145);
                    } else {
                        ((RetrievePasswordBinding) baseActivity.presenter).confirmPasswordInput.setInputType(129);
                    }
                    EditText editText2 = ((RetrievePasswordBinding) baseActivity.presenter).confirmPasswordInput;
                    // Same cursor step for the confirm field, so toggling visibility never leaves
                    // the cursor mid-text.
                    editText2.setSelection(editText2.getText().length());
                    return;
                }
                return;
        }
    }
}
