package utils;

import android.graphics.RectF;

/** Geometry constants of the image transforms. */
public final class TransformHelper {
    /** The unit square, in normalized coordinates. */
    public static final RectF NORMALIZED_RECT = new RectF(0f, 0f, 1f, 1f);

    private TransformHelper() {
    }
}
