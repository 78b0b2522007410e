/*
 * Draws its text with a LinearGradient shader. Direction 1 runs top to bottom over the font height
 * (descent minus ascent) from y 0. Any other value runs left to right across the width measured by
 * getSize, starting at x. REPEAT tiles the gradient beyond those bounds. colors and positions must
 * be set before drawing.
 */
package spans;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

public final class GradientSpan extends WidthSpan {
    public int[] colors;
    public int direction;
    public float[] positions;

    @Override
    public final void drawContent(Canvas canvas, CharSequence text, int start, int end, float x, int y, Paint paint) {
        if (direction == 1) {
            paint.setShader(new LinearGradient(0, 0, 0, paint.descent() - paint.ascent(), colors, positions, Shader.TileMode.REPEAT));
        } else {
            paint.setShader(new LinearGradient(x, 0, x + width, 0, colors, positions, Shader.TileMode.REPEAT));
        }
        canvas.drawText(text, start, end, x, y, paint);
    }
}
