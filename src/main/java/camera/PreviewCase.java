package camera;

/** The camera preview use case's shared values. */
public final class PreviewCase {
    public static final PreviewDefaults DEFAULT_CONFIG = new PreviewDefaults(2, 0);

    private PreviewCase() {
    }
}
