/*
 * Creates a Loader from a LoaderRegistry it may query for other loaders.
 */
package app.dispatch2;

public interface LoaderFactory {
    Loader build(LoaderRegistry registry);
}
