package cache;

import android.content.Context;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/** The music player's disk cache of streamed audio: at most maxBytes in dir, least recently used dropped first. */
public final class MediaCache {
    public final SimpleCache cache;

    public MediaCache(Context context, String dir, long maxBytes) {
        File folder = dir == null || dir.isEmpty() ? new File(context.getCacheDir(), "music_cache") : new File(dir);
        this.cache = new SimpleCache(folder, new LeastRecentlyUsedCacheEvictor(maxBytes), new StandaloneDatabaseProvider(context));
    }
}
