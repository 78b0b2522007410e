package attrs;

import com.garnelix.audio.R;

/** Attribute sets of the app's custom views. */
public final class Styleable {
    /** RippleView: index 2 circle size, 3 ripple count, 4 edge colour (res/values/attrs_ripple_view.xml). */
    public static final int[] RIPPLE_VIEW = R.styleable.RippleView;

    private Styleable() {
    }
}
