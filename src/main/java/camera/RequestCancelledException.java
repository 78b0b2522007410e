package camera;

/** A camera surface request was cancelled before a surface was provided. */
public final class RequestCancelledException extends RuntimeException {
    public RequestCancelledException(String message) {
        super(message);
    }
}
