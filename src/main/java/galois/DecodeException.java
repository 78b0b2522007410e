package galois;

/** A Reed-Solomon block holds more errors than its check symbols can correct. */
public final class DecodeException extends Exception {
    public DecodeException(String message) {
        super(message);
    }
}
