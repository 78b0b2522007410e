package loading;

import java.io.IOException;

/** Loading media data stopped with an error. */
public final class ReadException extends IOException {
    public ReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
