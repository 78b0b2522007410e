package c;

/** A pick of images only ("image/*"). */
public final class MediaTypes implements VisualMediaType {
}
