// Stand-in for the BubbleLayout widget (com.daasuu.bl, not served by Maven Central): a plain FrameLayout drawn as a speech bubble with an arrow on its top edge.
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density = getResources().getDisplayMetrics().density;
    private float arrowWidth = 8f * density;
    private float arrowHeight = 8f * density;
    private float cornerRadius = 8f * density;
    /** Distance of the arrow from the left edge. */
    private float arrowPosition = 12f * density;
    private int bubbleColor = Color.WHITE;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        c();
    }

    /** Points the arrow up from the top edge and makes room for it above the content. */
    public void c() {
        setPadding(getPaddingLeft(), (int) arrowHeight, getPaddingRight(), getPaddingBottom());
        invalidate();
    }

    /** Moves the arrow to the given distance (px) from the left edge. */
    public void d(float position) {
        arrowPosition = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF body = new RectF(0, arrowHeight, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(body, cornerRadius, cornerRadius, Path.Direction.CW);
        float x = Math.max(cornerRadius, Math.min(arrowPosition, getWidth() - cornerRadius - arrowWidth));
        path.moveTo(x, arrowHeight);
        path.lineTo(x + arrowWidth / 2f, 0);
        path.lineTo(x + arrowWidth, arrowHeight);
        path.close();
        paint.setColor(bubbleColor);
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
