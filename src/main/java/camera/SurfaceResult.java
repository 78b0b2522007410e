package camera;

import android.view.Surface;

/** How a camera surface request ended: 0 the surface was used and released, 1 the request was cancelled. */
public final class SurfaceResult {
    public final int resultCode;
    public final Surface surface;

    public SurfaceResult(int resultCode, Surface surface) {
        this.resultCode = resultCode;
        this.surface = surface;
    }
}
