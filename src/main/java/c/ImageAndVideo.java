package c;

/** A pick of images and videos: no single MIME type. */
public final class ImageAndVideo implements VisualMediaType {
}
