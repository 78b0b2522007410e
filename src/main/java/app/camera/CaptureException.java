package app.camera;

/**
 * A still capture failed (for example no image could be acquired).
 */
public final class CaptureException extends Exception {
    public CaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
