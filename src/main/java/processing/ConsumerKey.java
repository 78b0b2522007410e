package processing;

import android.graphics.Rect;

/** What a consumer of a processed stream expects: format, crop, rotation and mirroring. */
public final class ConsumerKey {
    public final int format;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final boolean mirroring;

    public ConsumerKey(int format, Rect cropRect, int rotationDegrees, boolean mirroring) {
        this.format = format;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }
}
