/*
 * Holds one load's cache key and data fetcher, plus an extra-key list that is always the immutable
 * empty list; each value passes CursorQueryUtil.checkNotNull before being stored.
 */
package app.dispatch2;

import app.load.CacheKey;
import app.storage.CursorQueryUtil;

import java.util.Collections;
import java.util.List;

public final class LoadResult {

  public final CacheKey key;

  public final List extraKeys;

  public final com.bumptech.glide.load.data.DataFetcher fetcher;

  public LoadResult(CacheKey key, com.bumptech.glide.load.data.DataFetcher fetcher) {
    List list = Collections.emptyList();
    CursorQueryUtil.checkNotNull(key);
    this.key = key;
    CursorQueryUtil.checkNotNull(list);
    this.extraKeys = list;
    CursorQueryUtil.checkNotNull(fetcher);
    this.fetcher = fetcher;
  }
}
