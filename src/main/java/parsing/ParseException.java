package parsing;

import java.io.IOException;

/** Stream content that could not be parsed. */
public class ParseException extends IOException {
    public ParseException(String message) {
        super(message);
    }

    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
