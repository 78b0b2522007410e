/*
 * Loaders test a model with canLoad, then produce its LoadResult with load.
 */
package app.dispatch2;

import app.load.LoadOptions;

public interface Loader   {


  boolean canLoad(Object model);

  LoadResult load(Object model, int width,
                         int height, LoadOptions options);

}
