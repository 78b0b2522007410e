// Stand-in for Material's BottomSheetDragHandleView (served Material 1.4.0 lacks it; newer versions name its members otherwise): the drag handle of a bottom sheet.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BottomSheetDragHandleView extends AppCompatImageView {
    /** The sheet this handle moves. */
    public BottomSheetBehavior<?> d;
    /** Whether accessibility services are on, so that a click on the handle moves the sheet. */
    public boolean f;
    /** Whether the sheet was last dragged up, so that a click from a middle state expands it. */
    public boolean g;

    public BottomSheetDragHandleView(Context context) {
        super(context);
    }

    public BottomSheetDragHandleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
