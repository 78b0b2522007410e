package app.dispatch2;

import android.net.Uri;

/**
 * Makes the data fetcher that opens a Uri (for UriDataLoader).
 */
public interface UriFetcherFactory {
    com.bumptech.glide.load.data.DataFetcher buildFetcher(Uri model);
}
