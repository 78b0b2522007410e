package app.core;

import futures.ResultCompleter;

/**
 * Waits for the 3A (auto exposure) result of a capture; completer reports it.
 */
public final class AeResultWaiter {
    public ResultCompleter completer;
}
