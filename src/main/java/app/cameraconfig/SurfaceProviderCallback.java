package app.cameraconfig;

/**
 * Tells the session which use case (1 preview, 0 analysis) got its surface resolution.
 */
public final class SurfaceProviderCallback {
    public final CameraSessionConfig session;
    public final int kind;

    public SurfaceProviderCallback(CameraSessionConfig session, int kind) {
        this.session = session;
        this.kind = kind;
    }
}
