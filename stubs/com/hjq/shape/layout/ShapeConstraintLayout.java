// Stand-in for the ShapeView widget library (com.hjq.shape, not served by Maven Central): a plain ConstraintLayout whose shape builder paints its background.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import oa.b_2;

public class ShapeConstraintLayout extends ConstraintLayout {
    private b_2 shapeDrawableBuilder;

    public ShapeConstraintLayout(Context context) {
        super(context);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The builder of this view's shape background. */
    public b_2 getShapeDrawableBuilder() {
        if (shapeDrawableBuilder == null) shapeDrawableBuilder = new b_2(this);
        return shapeDrawableBuilder;
    }
}
