package app.engine;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Disk caching choices for image requests. */
public final class CacheStrategy {
    /** Caches both the downloaded data and the decoded image. */
    public static final DiskCacheStrategy PRIMARY = DiskCacheStrategy.ALL;

    private CacheStrategy() {
    }
}
