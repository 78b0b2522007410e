package app.cameraconfig;

/**
 * Names the use case (1 preview, 0 analysis) of a camera session in its resolution binding.
 */
public final class SurfaceProviderCallback {
    public final CameraSessionConfig session;
    public final int kind;

    public SurfaceProviderCallback(CameraSessionConfig session, int kind) {
        this.session = session;
        this.kind = kind;
    }
}
