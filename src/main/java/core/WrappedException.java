package core;

/** An operation was cancelled or failed because of another error, which it carries. */
public final class WrappedException extends Exception {
    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }
}
