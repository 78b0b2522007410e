package oa;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Background builder of a shape layout: e is the solid colour, o the gradient colours (used when set); b() applies them. */
public final class b_2 {
    public final View view;
    public int e;
    public int[] o;

    public b_2(View view) {
        this.view = view;
    }

    public void b() {
        GradientDrawable drawable = new GradientDrawable();
        if (o != null) {
            drawable.setColors(o);
        } else {
            drawable.setColor(e);
        }
        view.setBackground(drawable);
    }
}
