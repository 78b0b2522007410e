/*
 * Wraps a CollapsingToolbarLayout so it can be passed where a LayoutTarget is expected.
 */
package app.prefs;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ToolbarLayoutHolder implements LayoutTarget {
    public final CollapsingToolbarLayout toolbarLayout;

    public ToolbarLayoutHolder(CollapsingToolbarLayout layout) {
        this.toolbarLayout = layout;
    }
}
