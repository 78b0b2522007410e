package app.dispatch2;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;

import app.load.LoadOptions;

/**
 * Loads an Android resource id by turning it into its android.resource Uri and handing that to
 * the Uri loader; an unknown id loads nothing.
 */
public final class ResourceIdLoader implements Loader {
    public final Resources resources;
    public final Loader uriLoader;

    public ResourceIdLoader(Resources resources, Loader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public boolean canLoad(Object model) {
        return model instanceof Integer;
    }

    @Override
    public LoadResult load(Object model, int width, int height, LoadOptions options) {
        Uri uri = resourceUri((Integer) model);
        if (uri == null || !uriLoader.canLoad(uri)) {
            return null;
        }
        return uriLoader.load(uri, width, height, options);
    }

    private Uri resourceUri(int id) {
        try {
            return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                    + resources.getResourcePackageName(id) + '/'
                    + resources.getResourceTypeName(id) + '/'
                    + resources.getResourceEntryName(id));
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
