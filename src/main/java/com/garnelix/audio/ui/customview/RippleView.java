/*
 * Draws an animated ripple in which a fixed number of gradient-filled circles expand from a
 * centered icon toward the edge of a square view. Construction reads the attributes. Each measure
 * pass sizes the view, loads the icon, derives the ring spacing, builds the paints and starts a
 * looping animator whose updates set phaseOffset and redraw. onDraw relies on fields set during
 * measurement, so it only works after a measure pass. Attaching restarts the animator and
 * detaching cancels it.
 */
package com.garnelix.audio.ui.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.garnelix.audio.R;
import com.selviro.lib.util.DisplayUtil;

import attrs.Styleable;

public class RippleView extends View {
    public int edgeColor; // 渐变结束颜色

    /**
     * Reads the styled attributes with defaults of three rings, a transparent edge and a 44 dp
     * ripple size, while the center color always comes from a color resource. The arrays are sized
     * to the ring count.
     */
    private void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.RIPPLE_VIEW);
        rippleCount = a.getInt(3, 3);
        centerColor = getResources().getColor(R.color.primary_color2);
        edgeColor = a.getColor(4, getResources().getColor(R.color.transparent));
        rippleSize = a.getDimension(2, DisplayUtil.dpToPx(getContext(), 44.0F));
        a.recycle();
        int rippleCount = this.rippleCount;
        radii = new float[rippleCount];
        shaders = new Shader[rippleCount];
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public float radius;
    public Bitmap iconBitmap;
    public Rect srcRect;
    public Rect destRect;
    public int rippleCount;
    public float[] radii;
    public Shader[] shaders;
    public int centerColor; // 渐变开始颜色
    public float rippleSize;
    public Paint ripplePaint;

    public float spacing;
    public Paint bitmapPaint;
    public ValueAnimator animator;
    public float phaseOffset;
    public boolean running=false;

    @Override
    public final void onDraw(Canvas canvas) {

        // 绘制涟漪效果
        for (int i = 0; i < rippleCount; i++) {
            float rippleRadius = radii[i];

            float baseRadius = rippleSize / 2f;

            // Ring i sits i*spacing beyond the icon edge plus the animated offset. For example,
            // with a view radius of 100, rippleSize 40 and three rings, spacing is 26.67, and at
            // offset 26.67 ring 2 reaches 100 and wraps back to 20.
            float radius = baseRadius + i * spacing+phaseOffset;
            if(radius>=this.radius){
                phaseOffset=0;
                radius=baseRadius + (radius%this.radius);
            }
            Shader shader = shaders[i];
            // The gradient spans the whole view from its center, so each filled circle shows only
            // its inner part, and larger rings fade further toward edgeColor.
            RadialGradient gradient = new RadialGradient(this.radius, this.radius, this.radius, centerColor, edgeColor, Shader.TileMode.CLAMP);
            ripplePaint.setShader(gradient);
            canvas.drawCircle( this.radius,  this.radius, radius, ripplePaint);
        }


        // 绘制中心图片
        canvas.drawBitmap(iconBitmap, srcRect, destRect, bitmapPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 测量当前View的尺寸
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());

        // 设置扩散圆的半径
        radius = size / 2f;

        // 调整当前View的尺寸为正方形
        setMeasuredDimension(size, size);

        // 加载中心图片
        bitmapPaint = new Paint();
        iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_add_device);
        int sourceWidth = iconBitmap.getWidth();
        int sourceHeight = iconBitmap.getHeight();
        srcRect = new Rect(0, 0, sourceWidth, sourceHeight);
        // Scales the icon into a square of side rippleSize centered in the view, which is exactly
        // where the innermost ring starts.
        destRect = new Rect((int) (radius - rippleSize / 2f), (int) (radius - rippleSize / 2f),
                (int) (radius + rippleSize / 2f), (int) (radius + rippleSize / 2f));

        // 计算每个扩散圈的间隔距离
        spacing = (radius - rippleSize / 2f) / rippleCount;

        // 创建涟漪效果的Paint对象
        ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ripplePaint.setStyle(Paint.Style.FILL);
        ripplePaint.setStrokeWidth(2f);

        // 创建扩散动画 (a new measure replaces the running one)
        if (animator != null) animator.cancel();
        // Over 1300 ms one cycle moves every ring outward by one spacing, so each ring ends where
        // the next began and the pattern repeats.
        animator = ValueAnimator.ofFloat(0f,spacing);
        animator.setDuration(1300);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            phaseOffset = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the animation after reattachment, because detaching cancels it. Before the
        // first measure there is no animator yet.
        if (animator != null) animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) animator.cancel();
    }

}
