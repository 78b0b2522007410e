package app.imagecache;

import android.content.Context;

import java.io.File;

import com.bumptech.glide.load.engine.cache.DiskCache;
import app.work.CacheDirConfig;

/**
 * A helper class that creates a disk cache in the directory described by a given {@link CacheDirConfig}
 * with a maximum size of 262144000 bytes (250 MB).
 */
public abstract class DiskCacheFactory {

    /**
     * 262144000 = 250 * 1024 * 1024 bytes.
     */
    public final long maxSize = 262144000;

    public final CacheDirConfig config;

    public DiskCacheFactory(CacheDirConfig config) {
        this.config = config;
    }

    /**
     * Returns null when the app has no cache dir or the target directory cannot be created.
     */
    public DiskCache createDiskCache() {
        File cacheDir = ((Context) config.context).getCacheDir();
        if (cacheDir == null) {
            return null;
        }

        // When no name is set, the cache uses the app cache dir itself.
        if ((String) config.name != null) {
            cacheDir = new File(cacheDir, (String) config.name);
        }

        if (cacheDir == null) {
            return null;
        }
        // An existing directory is reused as is. mkdirs also creates any missing parents.
        if (cacheDir.isDirectory() || cacheDir.mkdirs()) {
            return com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper.create(cacheDir, maxSize);
        }
        return null;
    }
}
