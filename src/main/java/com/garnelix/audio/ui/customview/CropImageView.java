/*
 * Draws a square view with a bitmap scaled to fill it, a movable crop rectangle outlined by four
 * corner brackets, and a dimmed area outside the rectangle. onMeasure sets the size and resets the
 * rectangle to a 48dp inset. A touch that starts near a corner drags that corner. getCropBitmap
 * maps the rectangle from view pixels back to bitmap pixels, using the same scale and centering as
 * onDraw. The crop fields are in view coordinates and are shared by drawing, touch handling and
 * cropping.
 */
package com.garnelix.audio.ui.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garnelix.audio.R;
import com.selviro.lib.util.DisplayUtil;

public class CropImageView extends View {

    /**
     * Starts as a bitmap decoded from a drawable resource in the constructor and is replaced
     * through setBitmap.
     */
    public Bitmap bitmap;
    public Paint bitmapPaint = new Paint();

    /**
     * Crop rectangle edges in view pixels. Touch handling keeps each side more than the minimum
     * size away from its opposite side.
     */
    public int cropLeft;
    public int cropRight;
    public int cropTop;
    public int cropBottom;

    /**
     * Smallest crop width and height, 40dp each. A drag that would reach or go below either one is
     * ignored on that axis.
     */
    public int minCropWidth;
    public int minCropHeight;

    public Paint borderPaint;
    /**
     * 0 means no drag. 1 to 4 mean the top-left, top-right, bottom-right and bottom-left corners,
     * chosen on ACTION_DOWN.
     */
    public int dragMode; // 拖动模式
    /**
     * Side of the square view, set in onMeasure and read by drawing, cropping and touch clamping.
     */
    public int viewWidth;
    public int viewHeight;


    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        minCropWidth = DisplayUtil.dpToPx(getContext(), 40);
        minCropHeight = DisplayUtil.dpToPx(getContext(), 40);
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_dialog2);
        borderPaint = new Paint();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(DisplayUtil.dpToPx(getContext(), 8));
    }

    public Bitmap getBitmap() {
        return bitmap;
    }


    /**
     * Gives a usable result only after measurement, since it reads viewWidth and viewHeight.
     */
    public Bitmap getCropBitmap() {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float scaleX = (float) viewWidth / (float)bitmapWidth;
        float scaleY = (float) viewHeight / (float)bitmapHeight;
        // Taking the larger factor makes the bitmap cover the whole view, as in onDraw. For
        // example, a 200x100 bitmap in a 400x400 view gives factors 2 and 4, so scale is 4 and the
        // bitmap is drawn at 800x400.
        float scale = Math.max(scaleX, scaleY);

        int scaledWidth = (int) (bitmapWidth * scale);
        int scaledHeight = (int) (bitmapHeight * scale);
        // onDraw's offset is zero or negative because the scaled bitmap is at least as large as
        // the view. Its absolute value is how far the bitmap reaches past the view edge: in the
        // example the offset is -200, so the value here is 200.
        int xOffset = Math.abs((viewWidth - scaledWidth) / 2);
        int yOffset = Math.abs((viewHeight - scaledHeight) / 2);

        // A view coordinate is shifted by the offset and divided by scale to get a bitmap pixel.
        // In the example, cropLeft 48 gives (48 + 200) / 4 = 62.
        int xStart = (int) ((cropLeft + xOffset)/scale);
        int yStart = (int) ((cropTop + yOffset)/scale);
        int width = (int) ((cropRight - cropLeft)/scale);
        int height = (int) ((cropBottom -  cropTop)/scale);

        return Bitmap.createBitmap(bitmap, xStart, yStart, width, height);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        float scaleX = (float) viewWidth / (float)bitmapWidth;
        float scaleY = (float) viewHeight / (float)bitmapHeight;
        float scale = Math.max(scaleX, scaleY);

        int scaledWidth = (int) (bitmapWidth * scale);
        int scaledHeight = (int) (bitmapHeight * scale);
        int xOffset = (viewWidth - scaledWidth) / 2;
        int yOffset = (viewHeight - scaledHeight) / 2;

        // The whole bitmap goes into a destination centered on the view, and any part outside the
        // view is clipped.
        Rect src = new Rect(0, 0, bitmapWidth, bitmapHeight);
        Rect dst = new Rect(xOffset, yOffset, xOffset + scaledWidth, yOffset + scaledHeight);

        canvas.drawBitmap(bitmap, src, dst, bitmapPaint);

        int drawLength = DisplayUtil.dpToPx(getContext(), 40);

        Path path = new Path();
        path.moveTo(cropLeft, cropTop + drawLength);
        path.lineTo(cropLeft, cropTop);
        path.lineTo(cropLeft + drawLength, cropTop);
        canvas.drawPath(path, borderPaint);

        Path path2 = new Path();
        path2.moveTo(cropRight - drawLength, cropTop);
        path2.lineTo(cropRight, cropTop);
        path2.lineTo(cropRight, cropTop + drawLength);
        canvas.drawPath(path2, borderPaint);


        Path path3 = new Path();
        path3.moveTo(cropRight, cropBottom - drawLength);
        path3.lineTo(cropRight, cropBottom);
        path3.lineTo(cropRight - drawLength, cropBottom);
        canvas.drawPath(path3, borderPaint);


        Path path4 = new Path();
        path4.moveTo(cropLeft, cropBottom - drawLength);
        path4.lineTo(cropLeft, cropBottom);
        path4.lineTo(cropLeft + drawLength, cropBottom);
        canvas.drawPath(path4, borderPaint);

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#66000000"));
        paint.setStyle(Paint.Style.FILL);

        Path outerPath = new Path();
        outerPath.addRect(0, 0, viewWidth, viewHeight, Path.Direction.CW); // 外部区域

        RectF innerRect = new RectF(cropLeft, cropTop, cropRight, cropBottom);
        Path innerPath = new Path();
        innerPath.addRect(innerRect, Path.Direction.CW); // 内部区域

        // Subtracting the crop rectangle from the full view leaves a frame, so only the area
        // outside the crop is shaded.
        outerPath.op(innerPath, Path.Op.DIFFERENCE); // 外部区域减去内部区域

        canvas.drawPath(outerPath, paint);


    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        // Forces a square of the smaller measured side, so a 1080x1500 measure becomes 1080x1080.
        int size = Math.min(viewWidth, viewHeight);
        viewWidth = size;
        viewHeight = size;
        this.setMeasuredDimension(size, size);

        // Every measure pass puts the rectangle back at a 48dp inset, discarding any earlier drag.
        cropLeft =  DisplayUtil.dpToPx(getContext(), 48);
        cropRight = viewWidth - DisplayUtil.dpToPx(getContext(), 48);
        cropTop = DisplayUtil.dpToPx(getContext(), 48);
        cropBottom = viewHeight - DisplayUtil.dpToPx(getContext(), 48);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Corners are tested in order and the first match wins. Each test bounds x and y
                // on one side only: top-left takes any touch less than 30dp right of cropLeft and
                // less than 30dp below cropTop, even one far outside the rectangle.
                int edgeSpace = DisplayUtil.dpToPx(getContext(), 30);
                if (x - edgeSpace < cropLeft && y - edgeSpace < cropTop) {
                    dragMode = 1;
                } else if (x + edgeSpace > cropRight && y - edgeSpace < cropTop) {
                    dragMode = 2;
                } else if (x + edgeSpace > cropRight && y + edgeSpace > cropBottom) {
                    dragMode = 3;
                } else if (x - edgeSpace < cropLeft && y + edgeSpace > cropBottom) {
                    dragMode = 4;
                } else {
                    dragMode = 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragMode != 0) {
                    // Clamps the touch point so that no edge leaves 0..viewWidth or 0..viewHeight.
                    int dx = Math.min(viewWidth, Math.max(x, 0));
                    int dy = Math.min(viewHeight, Math.max(y, 0));
                    switch (dragMode) {
                        case 1:
                            // 拖动左上角
                            if (cropRight - dx > minCropWidth) {
                                cropLeft = dx;
                                invalidate();
                            }
                            if (cropBottom - dy > minCropHeight) {
                                cropTop = dy;
                                invalidate();
                            }
                            break;
                        case 2:
                            // 拖动右上角
                            if (dx - cropLeft > minCropWidth) {
                                cropRight = dx;
                                invalidate();
                            }
                            if (cropBottom - dy > minCropHeight) {
                                cropTop = dy;
                                invalidate();
                            }
                            break;
                        case 3:
                            // 拖动右下角
                            if (dx - cropLeft > minCropWidth) {
                                cropRight = dx;
                                invalidate();
                            }
                            if (dy - cropTop > minCropHeight) {
                                cropBottom = dy;
                                invalidate();
                            }
                            break;
                        // Bottom-left corner: moves the left edge and the bottom edge.
                        case 4:
                            if (cropRight - dx > minCropWidth) {
                                cropLeft = dx;
                                invalidate();
                            }
                            if (dy - cropTop > minCropHeight) {
                                cropBottom = dy;
                                invalidate();
                            }
                            break;
                    }
                }
                break;

        }
        // Returning true claims the gesture, so MOVE events keep arriving even when no corner was
        // hit.
        return true;
    }

    /**
     * The crop rectangle is kept as it is, and getCropBitmap then uses the new bitmap's scale.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

}
