package com.google.android.material.textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * Drop-down icon of a text field with a suggestion list (h): u() opens or closes the list, t()
 * turns the icon to match, l remembers focus and m whether the list was open.
 */
public final class k_2 {
    public final AutoCompleteTextView h;
    public final View icon;
    public boolean l;
    public boolean m;

    public k_2(AutoCompleteTextView field, View icon) {
        this.h = field;
        this.icon = icon;
    }

    /** Turns the icon up (open) or down. */
    public void t(boolean open) {
        icon.setActivated(open);
        icon.setRotation(open ? 180f : 0f);
    }

    /** Brings the icon up to date with the list. */
    public void q() {
        t(h.isPopupShowing());
    }

    /** Opens the list when closed, closes it when open. */
    public void u() {
        if (h.isPopupShowing()) {
            h.dismissDropDown();
            m = false;
        } else {
            h.requestFocus();
            h.showDropDown();
            m = true;
        }
        t(m);
    }
}
