// Stand-in for the WheelPicker widget library (com.github.gzuliyujiang, not served by Maven Central): a plain wheel that draws its items around the selected one and scrolls by dragging.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private final List<Object> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int position;
    private int visibleItemCount = 5;
    private float textSize = 15f * getResources().getDisplayMetrics().scaledDensity;
    private float selectedTextSize = textSize;
    private int textColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;
    private boolean selectedTextBold;
    private boolean indicatorEnabled;
    private boolean curtainEnabled;
    private boolean atmosphericEnabled;
    private int curtainColor = 0x11000000;
    private int curtainCorner;
    private float curtainRadius;
    private float dragStartY;
    private int dragStartPosition;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<?> items) {
        data.clear();
        if (items != null) data.addAll(items);
        setCurrentPosition(position);
    }

    public void setCurrentPosition(int newPosition) {
        position = data.isEmpty() ? 0 : Math.max(0, Math.min(newPosition, data.size() - 1));
        invalidate();
    }

    public int getCurrentPosition() { return position; }

    public Object getCurrentItem() { return data.isEmpty() ? null : data.get(position); }

    public void setVisibleItemCount(int count) { visibleItemCount = Math.max(1, count); requestLayout(); }

    public void setTextSize(float size) { textSize = size; requestLayout(); }

    public void setSelectedTextSize(float size) { selectedTextSize = size; requestLayout(); }

    public void setTextColor(int color) { textColor = color; invalidate(); }

    public void setSelectedTextColor(int color) { selectedTextColor = color; invalidate(); }

    public void setSelectedTextBold(boolean bold) { selectedTextBold = bold; invalidate(); }

    public void setIndicatorEnabled(boolean enabled) { indicatorEnabled = enabled; invalidate(); }

    public void setCurtainEnabled(boolean enabled) { curtainEnabled = enabled; invalidate(); }

    public void setAtmosphericEnabled(boolean enabled) { atmosphericEnabled = enabled; invalidate(); }

    public void setCurtainColor(int color) { curtainColor = color; curtainEnabled = true; invalidate(); }

    /** 0: square curtain; any other value rounds it with the curtain radius. */
    public void setCurtainCorner(int corner) { curtainCorner = corner; invalidate(); }

    public void setCurtainRadius(float radius) { curtainRadius = radius; invalidate(); }

    private float itemHeight() { return Math.max(textSize, selectedTextSize) * 2f; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        paint.setTextSize(Math.max(textSize, selectedTextSize));
        for (Object item : data) maxWidth = Math.max(maxWidth, paint.measureText(String.valueOf(item)));
        int w = resolveSize((int) maxWidth + getPaddingLeft() + getPaddingRight() + (int) itemHeight(), widthMeasureSpec);
        int h = resolveSize((int) (itemHeight() * visibleItemCount) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = itemHeight();
        float centerY = getHeight() / 2f;
        RectF selected = new RectF(0, centerY - rowHeight / 2f, getWidth(), centerY + rowHeight / 2f);
        if (curtainEnabled) {
            paint.setColor(curtainColor);
            float r = curtainCorner == 0 ? 0 : curtainRadius;
            canvas.drawRoundRect(selected, r, r, paint);
        }
        if (indicatorEnabled) {
            paint.setColor(selectedTextColor);
            canvas.drawLine(0, selected.top, getWidth(), selected.top, paint);
            canvas.drawLine(0, selected.bottom, getWidth(), selected.bottom, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        int half = visibleItemCount / 2;
        for (int i = position - half; i <= position + half; i++) {
            if (i < 0 || i >= data.size()) continue;
            boolean isSelected = i == position;
            paint.setTextSize(isSelected ? selectedTextSize : textSize);
            paint.setColor(isSelected ? selectedTextColor : textColor);
            paint.setTypeface(isSelected && selectedTextBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            int distance = Math.abs(i - position);
            if (atmosphericEnabled && distance > 0) paint.setAlpha(Math.max(40, 255 - 90 * distance));
            float y = centerY + (i - position) * rowHeight - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragStartY = event.getY();
                dragStartPosition = position;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                int moved = dragStartPosition - Math.round((event.getY() - dragStartY) / itemHeight());
                if (moved != position) setCurrentPosition(moved);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
