package shape;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Builds a shape layout's background: a solid colour, or a gradient when colours are set. */
public class ShapeBuilder {
    public final View view;
    public int solidColor;
    public int[] solidGradientColors;

    public ShapeBuilder(View view) {
        this.view = view;
    }

    /** Applies the current settings as the view's background. */
    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        if (solidGradientColors != null) {
            drawable.setColors(solidGradientColors);
        } else {
            drawable.setColor(solidColor);
        }
        view.setBackground(drawable);
    }
}
