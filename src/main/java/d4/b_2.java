package d4;

import android.content.res.AssetManager;

/** Loads images given as asset paths; its fetchers come from factory (z_2.w). */
public final class b_2 implements y_2 {
    public final AssetManager assets;
    public final app.dispatch2.z_2 factory;

    public b_2(AssetManager assets, app.dispatch2.z_2 factory) {
        this.assets = assets;
        this.factory = factory;
    }

}
