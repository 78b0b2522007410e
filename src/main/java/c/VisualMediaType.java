package c;

/** What a visual media pick may return: images only (MediaTypes) or images and videos. */
public sealed interface VisualMediaType permits MediaTypes, ImageAndVideo {
}
