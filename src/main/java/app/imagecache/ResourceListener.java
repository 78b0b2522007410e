package app.imagecache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/** Told when a resource's last user has released it. */
@SuppressWarnings("rawtypes")
public interface ResourceListener {
    void onResourceReleased(Key key, Resource resource);
}
