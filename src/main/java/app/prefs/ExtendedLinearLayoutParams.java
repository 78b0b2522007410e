/*
 * LinearLayout layout params that add flags, an optional ConfigHolder extension and an optional
 * interpolator. Only the XML constructor reads them from the LINEAR_LAYOUT styleable; the other
 * constructors keep the field defaults.
 */
package app.prefs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import styleable.LayoutStyleables;

public final class ExtendedLinearLayoutParams extends LinearLayout.LayoutParams {
    public Interpolator interpolator;
    public ConfigHolder extension;
    public int flags = 1;

    public ExtendedLinearLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray array = context.obtainStyledAttributes(attributeSet, LayoutStyleables.LINEAR_LAYOUT);
        // Read with a default of 0, unlike the initial value of 1 that the other constructors
        // keep.
        this.flags = array.getInt(1, 0);
        int extensionType = array.getInt(0, 0);
        // Only type 1 creates an extension: a kind 0 holder with two empty Rects.
        if (extensionType == 1) {
            this.extension = new ConfigHolder(0);
        } else {
            this.extension = null;
        }
        // The interpolator is loaded only when the attribute is set; otherwise it stays null.
        if (array.hasValue(2)) {
            this.interpolator = AnimationUtils.loadInterpolator(context, array.getResourceId(2, 0));
        }
        array.recycle();
    }

    public ExtendedLinearLayoutParams(LinearLayout.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ExtendedLinearLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ExtendedLinearLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
        super(layoutParams);
    }

    public ExtendedLinearLayoutParams() {
        super(-1, -2);
    }
}
