package app.dispatch2;

import android.content.res.AssetManager;

/** Factory of model loaders and of their asset fetchers. */
public interface z_2 {
    /** The loader, built with the shared multi-model factory. */
    d4.y_2 k(d0_2 multiFactory);

    /** A fetcher of the asset at assetPath. */
    com.bumptech.glide.load.data.k_2 w(AssetManager assets, String assetPath);
}
