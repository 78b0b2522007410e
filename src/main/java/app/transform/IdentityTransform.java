/*
 * Image transformation that hands back the given resource unchanged, whatever target size is asked
 * for. The shared INSTANCE has no state and adds nothing to the disk cache key.
 */
package app.transform;

import app.engine.ImageResource;
import app.load.ImageTransformation;

import com.bumptech.glide.g_2;

import java.security.MessageDigest;

public final class IdentityTransform implements ImageTransformation {
    public static final IdentityTransform INSTANCE = new IdentityTransform();

    @Override
    public final ImageResource transform(g_2 context, ImageResource resource, int i, int i2) {
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
