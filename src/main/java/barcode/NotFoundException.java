package barcode;

/** No barcode was found in the image. One shared instance: the stack trace tells nothing. */
public final class NotFoundException extends Exception {
    private static final NotFoundException INSTANCE = new NotFoundException();

    private NotFoundException() {
        super(null, null, false, false);
    }

    public static NotFoundException getInstance() {
        return INSTANCE;
    }
}
