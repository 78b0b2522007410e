package select;

/** Options of an image selection request: where the result goes and whether it is delivered. */
public final class ImageSelectOptions {
    public Object resultCallback;
    public boolean enabled;
}
