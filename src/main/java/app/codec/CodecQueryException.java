package app.codec;

/**
 * Thrown when the platform cannot be asked what a codec supports.
 */
public final class CodecQueryException extends Exception {
    public CodecQueryException(Throwable cause) {
        super("Failed to query the codec", cause);
    }
}
