package app.engine;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

import app.imagecache.LruResourceCache;
import app.imagecache.ResourceListener;
import handler.MessageCallback;

/**
 * Keeps released image resources in the memory cache for reuse; those the cache evicts (or that
 * cannot be cached) are recycled through recycler.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class Engine implements ResourceListener {
    public final LruResourceCache cache;
    public final Recycler recycler = new Recycler();

    public Engine(LruResourceCache cache) {
        this.cache = cache;
        cache.payload = this;
    }

    @Override
    public void onResourceReleased(Key key, Resource resource) {
        if (key != null && cache != null) {
            cache.put(key, resource);
        } else {
            recycler.recycle(resource, false);
        }
    }

    /** Recycles resources; one recycled while another is recycling goes to the next main-thread turn. */
    public static final class Recycler {
        private final Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback(1, null));
        private boolean recycling;

        public synchronized void recycle(Resource resource, boolean forceNextFrame) {
            if (recycling || forceNextFrame) {
                handler.obtainMessage(1, resource).sendToTarget();
            } else {
                recycling = true;
                resource.recycle();
                recycling = false;
            }
        }
    }
}
