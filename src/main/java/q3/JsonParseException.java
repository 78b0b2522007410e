package q3;

import java.io.IOException;

/** Animation JSON that does not hold what the parser expects at this point. */
public class JsonParseException extends IOException {
    public JsonParseException(String message) {
        super(message);
    }
}
