package app.load;

import com.bumptech.glide.g_2;
import com.bumptech.glide.load.Key;

import app.engine.ImageResource;

/** Changes a decoded image (to width x height); its settings are part of the disk cache key. */
public interface ImageTransformation extends Key {
    ImageResource transform(g_2 context, ImageResource resource, int width, int height);
}
