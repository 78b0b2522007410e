package barcode;

/** A barcode was found but its content could not be read (bad format or too many errors). */
public final class FormatException extends Exception {
    private static final FormatException INSTANCE = new FormatException(null);

    public FormatException(Throwable cause) {
        super(cause);
    }

    public static FormatException getInstance() {
        return INSTANCE;
    }
}
