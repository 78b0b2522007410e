package support;

/** Setting up the camera side failed; the cause tells why. */
public class InitializationException extends Exception {
    public InitializationException(Throwable cause) {
        super(cause);
    }
}
