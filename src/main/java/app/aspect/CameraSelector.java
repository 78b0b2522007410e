package app.aspect;

/**
 * Which camera a use case binds to, by lens facing (0 front, 1 back, -1 any).
 */
public final class CameraSelector {
    public final int lensFacing;

    public CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
