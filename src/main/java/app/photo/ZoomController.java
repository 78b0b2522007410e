package app.photo;

import android.graphics.Matrix;
import android.widget.ImageView;

/** Pinch zoom of an image view: the image is drawn through matrix, scaled up to maxScale. */
public final class ZoomController {
    public final ImageView imageView;
    public final Matrix matrix = new Matrix();
    public float maxScale = 3.0f;
    private final float[] values = new float[9];

    public ZoomController(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
    }

    /** The current scale of the matrix. */
    public float getScale() {
        matrix.getValues(values);
        float scaleX = values[Matrix.MSCALE_X];
        float skewY = values[Matrix.MSKEW_Y];
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    /** Draws the image through the current matrix. */
    public void applyMatrix() {
        imageView.setImageMatrix(matrix);
    }
}
