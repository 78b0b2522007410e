package media.cache;

import java.io.IOException;

/** Reading cached media data failed. */
public class CacheReadException extends IOException {
    public CacheReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
