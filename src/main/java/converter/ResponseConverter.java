package converter;

import java.io.IOException;

/** Converts an HTTP response body to the value a service method returns. */
public interface ResponseConverter {
    Object convert(Object body) throws IOException;
}
