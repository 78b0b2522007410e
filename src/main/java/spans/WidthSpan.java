/*
 * Base for spans that size text with the paint's own measurement and font metrics and leave the
 * drawing to drawContent. getSize stores the measured width in width, which GradientSpan reads
 * while drawing, so draw depends on getSize having run first.
 */
package spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public abstract class WidthSpan extends ReplacementSpan {
    public float width;

    public abstract void drawContent(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, Paint paint);

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        // The float width is kept, while the returned size is truncated; 37.8 reports 37.
        this.width = paint.measureText(charSequence, i, i2);
        Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
        // fontMetricsInt may be null when only the width is wanted. Otherwise, copying top,
        // ascent, descent and bottom makes the line height follow this paint's font.
        if (fontMetricsInt != null) {
            fontMetricsInt.top = fontMetricsInt2.top;
            fontMetricsInt.ascent = fontMetricsInt2.ascent;
            fontMetricsInt.descent = fontMetricsInt2.descent;
            fontMetricsInt.bottom = fontMetricsInt2.bottom;
        }
        return (int) this.width;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        // Draw fully opaque, then restore the caller's alpha.
        int alpha = paint.getAlpha();
        if (alpha != 255) {
            paint.setAlpha(255);
        }
        // Only the baseline y reaches drawContent; the top and bottom arguments are dropped.
        drawContent(canvas, charSequence, i, i2, f, i4, paint);
        paint.setAlpha(alpha);
    }
}
