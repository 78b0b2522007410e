package app.core;

/**
 * A still-capture step waiting to run once the camera is ready.
 */
public final class PendingCaptureTask {
}
