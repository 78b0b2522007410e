package app.engine;

import com.bumptech.glide.load.engine.Resource;

/** A decoded image held by the image loader (the resource a transformation works on). */
@SuppressWarnings("rawtypes")
public interface ImageResource extends Resource {
}
