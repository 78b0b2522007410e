package contract;

/** MIME types a media pick request can be limited to. */
public final class MediaTypes {
    public static final String IMAGE = "image/*";
    /** Images only: no videos, even where the picker shows both by default. */
    public static final String IMAGE_ONLY = IMAGE;

    private MediaTypes() {
    }
}
