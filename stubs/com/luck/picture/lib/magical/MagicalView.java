// Stand-in for PictureSelector's MagicalView (com.luck.picture.lib, not matched by the served artifact): a plain FrameLayout with a dimming background and a content frame whose start bounds the preview animates back to.
package com.luck.picture.lib.magical;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.prefs.ConfigHolder;

public class MagicalView extends FrameLayout {
    /** Start left margin and top margin of the content. */
    public int b;
    public int c;
    /** Start height and width of the content. */
    public float d;
    public float e;
    /** The content frame. */
    public final FrameLayout p;
    /** Sets the content frame's size and margins. */
    public final ConfigHolder r;
    /** Told about the preview's transitions. */
    public Object w;
    private final View background;

    public MagicalView(Context context) {
        this(context, null);
    }

    public MagicalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background = new View(context);
        background.setBackgroundColor(Color.BLACK);
        addView(background, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        p = new FrameLayout(context);
        addView(p, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        r = new ConfigHolder(p);
    }

    /** Shows (true) or hides (false) the dimming background. */
    public void b(boolean show) {
        background.setAlpha(show ? 1f : 0f);
    }
}
