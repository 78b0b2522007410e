/*
 * Mutable holder for a media item's width, height, duration and orientation; toString prints
 * videoThumbnail as fixed text, having no such field.
 */
package app.media;

public final class MediaExtraInfo {
    public int height;
    public int width;

    @Override
    public final String toString() {
        return "MediaExtraInfo{videoThumbnail='null', width=" + this.width + ", height=" + this.height + ", duration=" + this.duration + ", orientation='" + this.orientation + "'}";
    }

    public long duration;
    public String orientation;
}
