/*
 * Toggles password visibility on the retrieval screen. Kind 0 drives the password field and any
 * other kind drives the confirmation field, switching its input type between two values and then
 * putting the cursor after the text.
 */
package app.listeners2;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.selviro.ai.ui.RetrievePasswordActivity;
import app.databinding.RetrievePasswordBinding;

public final class RetrievePasswordCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final RetrievePasswordActivity activity;

    public RetrievePasswordCheckedListener(RetrievePasswordActivity activity, int kind) {

        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean checked) {
        EditText editText;
        switch (this.kind) {
            case 0:
                int passwordState = RetrievePasswordActivity.STATE_IDLE;

                // Changes that arrive while the toggle view is not pressed are ignored, so only a
                // press on the toggle changes the field.
                if (!view.isPressed()) {
                    break;
                }

                // A checked toggle selects input type 145 and an unchecked one selects 129. The
                // selection is placed afterwards so the cursor stays at the end after the type
                // change.
                if (checked) {
                    ((RetrievePasswordBinding) activity.binding).etPassword.setInputType(145);
                } else {
                    ((RetrievePasswordBinding) activity.binding).etPassword.setInputType(129);
                }
                editText = ((RetrievePasswordBinding) activity.binding).etPassword;

                // Setting the selection to the text length puts the cursor after the last
                // character, for example index 8 for an eight-character password.
                editText.setSelection(editText.getText().length());
                break;
            default:
                int confirmState = RetrievePasswordActivity.STATE_IDLE;

                if (!view.isPressed()) {
                    break;
                }

                if (checked) {
                    ((RetrievePasswordBinding) activity.binding).etPasswordAgain.setInputType(145);
                } else {
                    ((RetrievePasswordBinding) activity.binding).etPasswordAgain.setInputType(129);
                }
                editText = ((RetrievePasswordBinding) activity.binding).etPasswordAgain;

                editText.setSelection(editText.getText().length());
        }
    }
}
