package media.decoder;

import java.io.IOException;

/** Media data could not be decoded. */
public class DecoderFailureException extends IOException {
    public DecoderFailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
