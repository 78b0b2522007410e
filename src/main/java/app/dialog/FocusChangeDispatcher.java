/*
 * Reacts to focus changes in one of four ways, picked by the kind passed in. Kind 0 shows the
 * holder's icon only while its view is focused, and kind 1 hides the soft keyboard once none of
 * the given EditTexts has focus. Kind 2 and any other kind pass the change on to the target's own
 * methods.
 */
package app.dialog;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.s3_2;

import app.compat.ServiceLookup;

import com.google.android.material.textfield.c_2;
import com.google.android.material.textfield.k_2;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final int kind;
    /**
     * Its runtime type must match kind: s3_2 for 0, EditText[] for 1, c_2 for 2 and k_2 otherwise,
     * or the first focus change throws ClassCastException.
     */
    public final Object target;

    public FocusChangeDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }


    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                s3_2 holder = (s3_2) this.target;
                if (hasFocus) {
                    ((ImageView) holder.e).setVisibility(View.VISIBLE);
                    return;
                } else {
                    ((ImageView) holder.e).setVisibility(View.GONE);
                    return;
                }
            case 1:
                // If any listed field still has focus, focus moved within the group and the
                // keyboard stays open.
                EditText[] otherViews = (EditText[]) this.target;
                for (EditText editText :
                        otherViews) {
                    if (editText.hasFocus()) {
                        return;
                    }
                }
                // Flag 0 requests no special hide options; when no manager is found, nothing is
                // hidden.
                InputMethodManager inputManager = ServiceLookup.getSystemService(view.getContext(), InputMethodManager.class);
                if (inputManager != null) {
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                break;
            case 2:
                c_2 clearTextDelegate = (c_2) this.target;
                clearTextDelegate.t(clearTextDelegate.u());
                break;
            default:
                k_2 dropdownDelegate = (k_2) this.target;
                // The new focus flag is stored before q() runs; on focus loss, t(false) and
                // clearing m follow.
                dropdownDelegate.l = hasFocus;
                dropdownDelegate.q();
                if (!hasFocus) {
                    dropdownDelegate.t(false);
                    dropdownDelegate.m = false;
                }
        }
    }
}
