/*
 * Draws the text as an outline in color at strokeWidth. The outline uses its own Paint, copied
 * from the caller's paint on every draw, so the caller's paint keeps its style and color.
 * Anti-aliasing and dithering are switched on for the stroke.
 */
package spans;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class StrokeSpan extends WidthSpan {
    public int color;
    public final Paint paint = new Paint();
    public int strokeWidth;

    @Override
    public final void drawContent(Canvas canvas, CharSequence text, int start, int end, float x, int y, Paint paint)
    {
        Paint strokePaint = this.paint;
        strokePaint.set(paint);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setTextSize(paint.getTextSize());
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(color);
        canvas.drawText(text, start, end, x, y, strokePaint);
    }
}
