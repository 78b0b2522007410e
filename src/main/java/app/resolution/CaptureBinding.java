package app.resolution;

import app.aspect.CameraSelector;
import app.cameraconfig.SurfaceProviderCallback;

/**
 * The resolution choice a camera use case is configured with (stored under the resolution key of
 * its options): the aspect-ratio/lens selector, the wanted size, the filter that ranks the
 * supported sizes, and the allowed-resolution mode (0: the normal output sizes only).
 */
public final class CaptureBinding {
    public final CameraSelector aspectRatioStrategy;
    public final SizeSpec resolutionStrategy;
    public final SurfaceProviderCallback resolutionFilter;
    public final int allowedResolutionMode;

    public CaptureBinding(CameraSelector aspectRatioStrategy, SizeSpec resolutionStrategy,
                          SurfaceProviderCallback resolutionFilter, int allowedResolutionMode) {
        this.aspectRatioStrategy = aspectRatioStrategy;
        this.resolutionStrategy = resolutionStrategy;
        this.resolutionFilter = resolutionFilter;
        this.allowedResolutionMode = allowedResolutionMode;
    }
}
