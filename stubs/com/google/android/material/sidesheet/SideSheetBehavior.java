// Stand-in for Material's SideSheetBehavior (served Material 1.4.0 lacks it; newer versions name its members otherwise): the side sheet's state and drag helper.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.widget.SheetDragHelper;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /** States: 1 dragging, 2 settling, 3 expanded, 5 hidden. */
    public int h = 5;
    /** Moves the sheet while it is dragged or settling. */
    public SheetDragHelper i;

    /** Takes the state the sheet has come to rest in. */
    public void t(int state) {
        h = state;
    }
}
