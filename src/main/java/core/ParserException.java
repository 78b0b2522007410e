package core;

import parsing.ParseException;

/** Media data could not be parsed: malformed or unsupported content. */
public class ParserException extends ParseException {
    public ParserException(String message) {
        super(message);
    }

    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }
}
