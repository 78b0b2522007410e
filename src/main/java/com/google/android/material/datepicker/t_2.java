package com.google.android.material.datepicker;

import android.view.View;
import android.widget.Checkable;

/**
 * A date picker screen: I1 is its confirm button, G1 the calendar/text input toggle and v1 the
 * input mode (0 calendar, 1 text); e0() is the selection, j0() updates the toggle's description
 * and i0() shows the picker of the current mode.
 */
public abstract class t_2 {
    /** The date selection being made. */
    public interface Selection {
        /** True when the selection is complete. */
        boolean D();
    }

    public View I1;
    public Checkable G1;
    public int v1;

    public abstract Selection e0();

    public abstract void j0(Checkable toggle);

    public abstract void i0();
}
