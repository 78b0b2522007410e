/*
 * Maps keys to cache files and stores entries written by a CacheWriter.
 */
package app.imagecache;

import java.io.File;

import app.engine.CacheWriter;
import com.bumptech.glide.load.Key;

public interface DiskCache {
    File getCacheFile(Key key);

    void put(Key key, CacheWriter writer);
}
