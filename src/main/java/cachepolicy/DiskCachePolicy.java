package cachepolicy;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** The disk caching the app's image loads use. */
public final class DiskCachePolicy {
    /** Glide decides per source what to cache on disk. */
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;

    private DiskCachePolicy() {
    }
}
