package com.google.android.material.textfield;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/** Password visibility icon of a text field (f): selected while the password shows in clear. */
public final class u_2 {
    public final EditText f;
    public final View icon;

    public u_2(EditText field, View icon) {
        this.f = field;
        this.icon = icon;
    }

    /** Brings the icon up to date with the field's masking. */
    public void q() {
        icon.setSelected(!(f.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
