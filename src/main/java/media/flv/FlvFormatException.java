/*
 * Parser error for FLV audio or video tags whose codec the readers cannot handle.
 */
package media.flv;

import core.ParserException;

public final class FlvFormatException extends ParserException {

    protected FlvFormatException() {
        super(null);
    }

    public FlvFormatException(String message) {
        super(message);
    }
}
