package camera;

import android.util.Size;

/** A camera's request for an output surface of a size. */
public final class SurfaceRequestInfo {
    public final Size resolution;

    public SurfaceRequestInfo(Size resolution) {
        this.resolution = resolution;
    }
}
