package core;

import java.io.IOException;

/** Media data could not be parsed: malformed or unsupported content. */
public class ParserException extends IOException {
    public ParserException(String message) {
        super(message);
    }

    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }
}
