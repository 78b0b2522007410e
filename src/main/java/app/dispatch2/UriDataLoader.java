package app.dispatch2;

import android.content.ContentResolver;
import android.net.Uri;

import app.load.CacheKey;
import app.load.LoadOptions;

/**
 * Loads local Uris (file, android.resource, content) through the fetcher the factory makes.
 */
public final class UriDataLoader implements Loader {
    public final UriFetcherFactory factory;

    public UriDataLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }

    @Override
    public boolean canLoad(Object model) {
        if (!(model instanceof Uri)) {
            return false;
        }
        String scheme = ((Uri) model).getScheme();
        return ContentResolver.SCHEME_FILE.equals(scheme)
                || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)
                || ContentResolver.SCHEME_CONTENT.equals(scheme);
    }

    @Override
    public LoadResult load(Object model, int width, int height, LoadOptions options) {
        return new LoadResult(new CacheKey(model), factory.buildFetcher((Uri) model));
    }
}
