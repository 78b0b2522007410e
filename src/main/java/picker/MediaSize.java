package picker;

/** Width and height of a picked image or video, in pixels; zero or less when unknown. */
public final class MediaSize {
    public final int width;
    public final int height;

    public MediaSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
