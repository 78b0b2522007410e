/*
 * Points the parent disk cache factory at the image_manager_disk_cache subdirectory of the
 * context's cache directory.
 */
package app.imagecache;

import android.content.Context;

import app.work.CacheDirConfig;

public final class ImageDiskCacheFactory extends DiskCacheFactory {

    public ImageDiskCacheFactory(Context context) {
        super(new CacheDirConfig(context, "image_manager_disk_cache", 15));
    }
}
