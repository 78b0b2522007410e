package api;

import java.lang.reflect.Type;

/** Turns an API request into the value a service method returns (a future of its response). */
public interface ApiExecutor {
    /** The response body type the request is parsed to. */
    Type getType();

    Object execute(ApiRequest request);
}
