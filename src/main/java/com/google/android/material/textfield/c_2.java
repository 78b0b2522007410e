package com.google.android.material.textfield;

import android.view.View;
import android.widget.EditText;

/** Clear-text icon of a text field: shown while the field (i) has focus and text; tapping it clears the text. */
public final class c_2 {
    public final EditText i;
    public final View icon;

    public c_2(EditText edit, View icon) {
        this.i = edit;
        this.icon = icon;
    }

    /** True when the icon should show: the field has focus and holds text. */
    public boolean u() {
        return i != null && i.hasFocus() && i.getText() != null && i.getText().length() > 0;
    }

    /** Shows or hides the icon. */
    public void t(boolean visible) {
        icon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Brings the icon up to date with the field. */
    public void q() {
        t(u());
    }
}
