package j0;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A card's background: a rounded rectangle of the given radius, inset by padding (the shadow's
 * room) when insetForPadding is set, and further by part of the radius when insetForRadius is set.
 */
public class RoundedBackground extends Drawable {
    public float radius;
    public float padding;
    public boolean insetForPadding;
    public boolean insetForRadius = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final RectF boundsF = new RectF();

    public RoundedBackground(int color, float radius) {
        this.paint.setColor(color);
        this.radius = radius;
    }

    /** Recomputes the drawn rectangle from bounds, or from the current bounds when bounds is null. */
    public void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        this.boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        if (this.insetForPadding) {
            float dx = this.insetForRadius
                    ? (float) (this.padding + (1 - ShadowMath.cornerFactor) * this.radius) : this.padding;
            float dy = ShadowMath.verticalPadding(this.padding, this.radius, this.insetForRadius);
            this.boundsF.inset((float) Math.ceil(dx), (float) Math.ceil(dy));
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(this.boundsF, this.radius, this.radius, this.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
