package support;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Merged view holder; kind 21 is the option picker dialog's binding: primary the root, secondary
 * the OK button, tertiary the divider, quaternary the option wheel.
 */
public final class PermissionMediaHelper2 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    /** The last int only selects this constructor. */
    public PermissionMediaHelper2(ConstraintLayout root, View second, View third, View fourth, int kind, int unused) {
        this.kind = kind;
        this.primary = root;
        this.secondary = second;
        this.tertiary = third;
        this.quaternary = fourth;
    }

    public ConstraintLayout getConstraintRoot() {
        return (ConstraintLayout) primary;
    }
}
