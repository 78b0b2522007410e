package oa;

import android.view.View;

import shape.ShapeBuilder;

/**
 * Background builder of a shape layout under the short names some screens use: e is the solid
 * colour, o the gradient colours (used when set), b() applies them; the same settings as
 * ShapeBuilder's solidColor, solidGradientColors and intoBackground().
 */
public final class b_2 extends ShapeBuilder {
    public int e;
    public int[] o;

    public b_2(View view) {
        super(view);
    }

    public void b() {
        solidColor = e;
        solidGradientColors = o;
        intoBackground();
    }
}
