package app.capture;

/**
 * The capture node of still pictures: pendingRequest is the capture request being served.
 */
public final class CaptureHandler {
    public Object pendingRequest;
}
