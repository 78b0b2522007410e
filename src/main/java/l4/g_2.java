package l4;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/** Image request options of the app's screens: o() applies a transformation (optionally required). */
public final class g_2 extends RequestOptions {
    @SuppressWarnings("unchecked")
    public g_2 o(Transformation transformation, boolean required) {
        if (required) {
            transform(transformation);
        } else {
            optionalTransform(transformation);
        }
        return this;
    }
}
