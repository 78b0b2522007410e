package app.dispatch2;

/**
 * The image loader registry: builds the loader that turns models of one class into data of
 * another (for example Uri into InputStream).
 */
public interface LoaderRegistry {
    Loader build(Class modelClass, Class dataClass);
}
