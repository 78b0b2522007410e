package app.functions;

import concurrent.PendingResult;

/** Asynchronous step of a future chain: turns the previous result into the next pending result. */
public interface FutureFunction {
    PendingResult apply(Object input);
}
