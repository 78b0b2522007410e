package media.io;

import java.io.IOException;

/** Reading from a media source failed. */
public class SourceReadException extends IOException {
    public SourceReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
