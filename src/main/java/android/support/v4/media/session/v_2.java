package android.support.v4.media.session;

import java.util.LinkedHashSet;

/**
 * Merged holder; kind picks what b holds. 9: a camera selector being built, b the set of lens
 * facings required (added with q). 27: the screen's DisplayMetrics, for memory-size estimates.
 */
public final class v_2 {
    public final int kind;
    public final Object b;

    public v_2(int kind) {
        this.kind = kind;
        this.b = new LinkedHashSet<Integer>();
    }

    public v_2(int kind, Object source) {
        this.kind = kind;
        this.b = source;
    }

    /** Requires the lens facing the camera must have. */
    @SuppressWarnings("unchecked")
    public v_2 q(int lensFacing) {
        ((LinkedHashSet<Integer>) b).add(lensFacing);
        return this;
    }
}
