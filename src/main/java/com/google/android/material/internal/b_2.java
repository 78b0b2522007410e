package com.google.android.material.internal;

import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Text measuring helper of a drawable: it owns the paint, j() switches its typeface, h() marks
 * the measured width stale and tells the owner to redraw.
 */
public final class b_2 {
    public final TextPaint paint;
    public final Runnable onChanged;
    public boolean widthDirty = true;

    public b_2(TextPaint paint, Runnable onChanged) {
        this.paint = paint;
        this.onChanged = onChanged;
    }

    /** Uses typeface; true when that changed the paint. */
    public boolean j(Typeface typeface) {
        if (paint.getTypeface() == typeface) {
            return false;
        }
        paint.setTypeface(typeface);
        return true;
    }

    /** The text or its look changed: its width must be measured again and the owner redrawn. */
    public void h(boolean textChanged) {
        widthDirty = true;
        if (onChanged != null) {
            onChanged.run();
        }
    }
}
