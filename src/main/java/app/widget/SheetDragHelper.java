package app.widget;

import androidx.customview.widget.ViewDragHelper;

/** Moves a side sheet while it is dragged or settling (on ViewDragHelper). */
public final class SheetDragHelper {
    public final ViewDragHelper helper;

    public SheetDragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    /** One settle step; true while the sheet is still moving and another step is needed. */
    public boolean continueSettling() {
        return helper.continueSettling(true);
    }
}
