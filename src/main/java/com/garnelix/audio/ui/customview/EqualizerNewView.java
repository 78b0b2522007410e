/*
 * Draws a bar chart with one bar per x label: labelled horizontal levels, a rounded vertical track
 * for each column, and a bar with a knob whose height shows that column's value. onMeasure derives
 * the grid spacing and the pixels per unit from the view size, and both onDraw and onTouchEvent
 * use them. A touch down picks a column, and each move sets that column's value, clamped to the
 * y-axis range. Lifting the finger sends and saves the values through the screen reached via the
 * listener.
 */
package com.garnelix.audio.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.listeners.EqSettingObserver;

import com.garnelix.audio.R;
import com.garnelix.audio.data.CommonEqInfo;
import com.garnelix.audio.ui.EqSettingActivity;
import com.selviro.lib.util.DisplayUtil;

import widget.EqualizerValueListener;

import eq.EqSpKeys;

public class EqualizerNewView extends View {
    public int bottomY;
    public int originX;
    public int viewWidth;
    public int viewHeight;
    public int leftPadding;
    /**
     * Y labels in ascending order. The first and last set minValue and maxValue, and the gap
     * between the first two sets valueScale.
     */
    public int[] yAxisValues = new int[]{-12, -6, 0, 6, 12};
    public int[] xAxisValues = new int[]{24, 48, 64, 128, 360, 480, 640, 840, 1000, 2000};
    /**
     * One value per x label. Touch handling indexes this array by x-axis column, so it needs at
     * least as many entries as xAxisValues.
     */
    public float[] values = new float[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public Paint dashPaint;
    public Paint gridPaint;
    public Paint labelPaint;
    public Paint curvePaint;
    public Paint thumbPaint;
    public Paint ballPaint;

    public int stepY;
    public int stepX;
    /**
     * Pixels per value unit, as an integer: stepY divided by the first y-label gap, so stepY 60
     * and gap 6 give 10.
     */
    public int valueScale;
    /**
     * Column chosen on ACTION_DOWN, or -1 when the touch missed every column.
     */
    public int selectedIndex = -1;
    public int maxValue = yAxisValues[4];
    public int minValue = yAxisValues[0];

    public boolean moveEnabled = true;

    public EqualizerValueListener listener;

    public EqualizerNewView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        dashPaint = new Paint();
        dashPaint.setColor(getContext().getColor(R.color.bg_color2));
        dashPaint.setStrokeWidth(DisplayUtil.dpToPx(getContext(), 0.5f));
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{10, 3}, 0));

        gridPaint = new Paint();
        gridPaint.setColor(getContext().getColor(R.color.bg_color2));
        gridPaint.setStrokeWidth(DisplayUtil.dpToPx(getContext(), 6));
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeCap(Paint.Cap.ROUND);

        labelPaint = new Paint();
        labelPaint.setColor(getContext().getColor(R.color.hint_text_color));
        labelPaint.setTextSize(DisplayUtil.spToPx(getContext(), 12));
        labelPaint.setAntiAlias(true);

        curvePaint = new Paint();
        curvePaint.setColor(getContext().getColor(R.color.primary_color));
        curvePaint.setStrokeWidth(DisplayUtil.dpToPx(getContext(), 6));
        curvePaint.setAntiAlias(true);
        curvePaint.setStrokeCap(Paint.Cap.ROUND);

        thumbPaint = new Paint();
        thumbPaint.setColor(getContext().getColor(R.color.primary_color));
        thumbPaint.setStrokeWidth(DisplayUtil.dpToPx(getContext(), 14));
        thumbPaint.setAntiAlias(true);
        thumbPaint.setStrokeCap(Paint.Cap.ROUND);

        ballPaint = new Paint();
        ballPaint.setColor(getContext().getColor(R.color.eq_ball_color));
        ballPaint.setStrokeWidth(DisplayUtil.dpToPx(getContext(), 6));
        ballPaint.setAntiAlias(true);
        ballPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public final void onDraw(Canvas canvas) {

        for (int i = 0; i < yAxisValues.length; i++) {
            int y = bottomY - stepY * i;
            Rect textBound = new Rect();
            String val;

            // Positive labels get a plus sign, while zero and negative values print as they are.
            if (yAxisValues[i] > 0) {
                val = "+" + yAxisValues[i];
            } else {
                val = String.valueOf(yAxisValues[i]);
            }
            labelPaint.getTextBounds(val, 0, val.length(), textBound);
            // Centers each label in the left padding and vertically on its row.
            canvas.drawText(val, leftPadding / 2 - textBound.width() / 2, y + textBound.height() / 2, labelPaint);

        }
        int delay = DisplayUtil.dpToPx(getContext(), 2);
        // Tracks run from 2dp above bottomY to 2dp below the top row.
        int lastY = bottomY - stepY * (yAxisValues.length - 1);
        lastY += delay;
        for (int i = 0; i < xAxisValues.length; i++) {
            int x = originX + stepX * i;
            canvas.drawLine(x, bottomY - delay, x, lastY, gridPaint);
            Rect textBound = new Rect();
            String val;
            // Values of 1000 and above print in thousands with integer division, so 2000 shows as
            // 2k and 1500 would show as 1k.
            if (xAxisValues[i] >= 1000) {
                val = (xAxisValues[i] / 1000) + "k";
            } else {
                val = String.valueOf(xAxisValues[i]);
            }

            labelPaint.getTextBounds(val, 0, val.length(), textBound);
            // X-label baselines sit on the bottom edge of the view, below bottomY.
            canvas.drawText(val, originX + stepX * i - textBound.width() / 2, viewHeight, labelPaint);
        }


        // Multiplication runs before division, so with five labels this is bottomY - 2 * stepY,
        // the middle (0) row.
        int start = bottomY - stepY * (yAxisValues.length - 1) / 2;


        for (int i = 0; i < values.length; i++) {
            int tempX = originX + stepX * i;
            // A value v sits v * valueScale above that row. With valueScale 10, +6 lands 60px up
            // on the +6 row, and -12 reaches bottomY.
            int tempY = (int) (start - values[i] * valueScale);
            canvas.drawLine(tempX, bottomY, tempX, tempY, curvePaint);
            // The knob is two round points: the 14dp primary-color point with the 6dp ball-color
            // point drawn over it.
            canvas.drawPoint(tempX, tempY, thumbPaint);
            canvas.drawPoint(tempX, tempY, ballPaint);
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        this.setMeasuredDimension(viewWidth, viewHeight);
        leftPadding = DisplayUtil.dpToPx(getContext(), 23);
        bottomY = viewHeight - DisplayUtil.dpToPx(getContext(), 18);
        originX = DisplayUtil.dpToPx(getContext(), 43);
        DisplayUtil.dpToPx(getContext(), 27);
        int topY = (DisplayUtil.dpToPx(getContext(), 25));
        // Rows share the height minus a 25dp top margin, split into one fewer gap than there are
        // labels. Columns start at originX and leave 15dp on the right.
        stepY = (viewHeight - topY) / (yAxisValues.length - 1);
        stepX = (viewWidth - originX - DisplayUtil.dpToPx(getContext(), 15)) / (xAxisValues.length - 1);
        valueScale = stepY / (yAxisValues[1] - yAxisValues[0]);

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!moveEnabled) return true;
        int eventX = (int) event.getX();
        int eventY = (int) event.getY();
        int count = xAxisValues.length;
        // Column hit boxes are stepX wide and centered on each track. The first spans originX -
        // stepX/2 to originX + stepX/2, and each later box shifts right by stepX. Boxes end at
        // bottomY, so the label strip selects nothing.
        int left = originX - stepX / 2;
        int right = originX + stepX / 2;
        int top = 0;
        int bottom = bottomY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                selectedIndex = -1;
                for (int i = 0; i < count; i++) {
                    Rect rect = new Rect(left, top, right, bottom);
                    left += stepX;
                    right = left + stepX;
                    if (rect.contains(eventX, eventY)) {
                        selectedIndex = i;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // No column has been touched yet
                if (selectedIndex < 0) {
                    break;
                }
                float y = event.getY();
                // Inverts the drawing mapping, with bottomY standing for minValue. A touch 130px
                // above bottomY with valueScale 10 rounds to 13 units, giving -12 + 13 = 1, which
                // is then clamped to minValue..maxValue.
                int offset = Math.round((bottomY - y) / valueScale);
                float value = (minValue + offset);
                value = Math.min(value, maxValue);
                value = Math.max(value, minValue);
                values[selectedIndex] = value;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    // The listener must be an EqSettingObserver, or this cast throws. It is used
                    // only to reach its activity and is never called.
                    EqSettingActivity activity = ((EqSettingObserver) listener).activity;
                    CommonEqInfo info = (CommonEqInfo) activity.viewModel.getDeviceList().getValue();
                    // Only presets from index 32 upward take the edited values
                    if (info != null && info.getIndex() >= 32) {
                        activity.viewModel.deviceManager.sendEqToDevice(info.getIndex(), EqSpKeys.DEFAULT_FREQ, values);
                        activity.viewModel.deviceManager.saveEqInfo(info.getIndex(), EqSpKeys.DEFAULT_FREQ, values);
                    }
                }
                break;
        }
        return true;
    }


    public void setDataVal(float[] data) {
        // Keeps the caller's array rather than a copy, so drags write into it.
        values = data;
        invalidate();
    }

    public void setMove(boolean move) {
        this.moveEnabled = move;
    }

    /**
     * Nothing is recomputed or redrawn here, so the change takes effect on the next measure and
     * draw.
     */
    public void setXAxialVal(int[] xAxisValues) {
        this.xAxisValues = xAxisValues;
    }

    public void setYAxialVal(int[] yAxisValues) {
        this.yAxisValues = yAxisValues;
        // Expects ascending order: the last label becomes the maximum and the first becomes the
        // minimum.
        maxValue = yAxisValues[yAxisValues.length - 1];
        minValue = yAxisValues[0];
    }

    public void setOnEqualizerValueChange(EqualizerValueListener listener) {
        this.listener = listener;
    }

}
