/*
 * An LRU cache whose behavior depends on the kind set in its constructor. Kind 0 takes a size
 * limit and weighs each resource by its own size. Once payload holds a listener, kind 0 hands
 * evicted resources to that engine's recycler. Kind 1 holds a dispatcher and caps at 500 entries,
 * each weighing 1. It puts each evicted key, a ResourceRecycler, back in the shared pool.
 */
package app.imagecache;

import java.util.ArrayDeque;

import com.bumptech.glide.util.LruCache;
import app.dispatch2.ActionDispatcher;
import app.dispatch2.ResourceRecycler;
import app.engine.Engine;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Key;

public final class LruResourceCache extends LruCache {

	public final int kind;
	public Object payload;

	public LruResourceCache(long size) {
		super(size);
		this.kind = 0;
	}
	public LruResourceCache(ActionDispatcher dispatcher) {
		super(500L);
		this.kind = 1;
		this.payload = dispatcher;
	}

	@Override
	public final int getSize(Object obj) {
		switch (this.kind) {
			case 0:
				Resource resource = (Resource) obj;
				if (resource != null) {
					return resource.getSize();
				}
				return 1;
			default:
				break;
		}
		return 1;
	}

	@Override
	public final void onItemEvicted(Object obj, Object obj2) {
		switch (this.kind) {
			case 0:
				Key key = (Key) obj;
				Resource resource = (Resource) obj2;
				ResourceListener listener = (ResourceListener) this.payload;
				if (listener != null && resource != null) {
					Engine engine = (Engine) listener;
					engine.recycler.recycle(resource, true);
					return;
				}
				return;
			default:
				break;
		}
		ResourceRecycler resourceRecycler = (ResourceRecycler) obj;
		resourceRecycler.getClass();
		// The pool is static and shared across instances, so each offer locks on it.
		ArrayDeque arrayDeque = ResourceRecycler.pool;
		synchronized (arrayDeque) {
			arrayDeque.offer(resourceRecycler);
		}
	}
}
