/*
 * FrameLayout layout params with two extra values, gravityValue and weight. Only the XML
 * constructor reads them, from styleable indexes 0 and 1, with defaults 0 and 0.5.
 */
package app.prefs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import styleable.LayoutStyleables;

public final class ExtendedFrameLayoutParams extends FrameLayout.LayoutParams {
    public float weight = 0.5f;
    public int gravityValue = 0;

    public ExtendedFrameLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray array = context.obtainStyledAttributes(attributeSet, LayoutStyleables.FRAME_LAYOUT);
        this.gravityValue = array.getInt(0, 0);
        this.weight = array.getFloat(1, 0.5f);
        array.recycle();
    }

    public ExtendedFrameLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // Copies the base params; the extra fields keep their initial values.
        super(layoutParams);
    }

    public ExtendedFrameLayoutParams() {
        // Both sizes are -1, MATCH_PARENT.
        super(-1, -1);
    }
}
