package imageload;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/** Glide request options of the app's image loads. */
public final class ImageOptions extends RequestOptions {
    /**
     * Applies the transformation to the loaded bitmap; when not required, images it cannot apply
     * to are loaded unchanged instead of failing.
     */
    public final RequestOptions transform(Transformation<Bitmap> transformation, boolean required) {
        return required ? transform(transformation) : optionalTransform(transformation);
    }
}
