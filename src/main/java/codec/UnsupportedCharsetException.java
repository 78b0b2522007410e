package codec;

/** A text stream switched to a character set the decoder does not know. */
public final class UnsupportedCharsetException extends Exception {
    public UnsupportedCharsetException(String message) {
        super(message);
    }

    public static UnsupportedCharsetException create() {
        return new UnsupportedCharsetException("Unsupported character set");
    }
}
