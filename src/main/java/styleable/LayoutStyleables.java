package styleable;

import com.garnelix.audio.R;

/** Attribute sets read by the app's extended layout params; each array is in attribute id order. */
public final class LayoutStyleables {
    /** 0: collapse mode, 1: parallax multiplier (collapsing toolbar children). */
    public static final int[] FRAME_LAYOUT = {R.attr.layout_collapseMode, R.attr.layout_collapseParallaxMultiplier};
    /** 0: scroll effect, 1: scroll flags, 2: scroll interpolator (app bar children). */
    public static final int[] LINEAR_LAYOUT = {R.attr.layout_scrollEffect, R.attr.layout_scrollFlags,
            R.attr.layout_scrollInterpolator};

    private LayoutStyleables() {
    }
}
