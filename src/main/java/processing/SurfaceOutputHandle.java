package processing;

import futures.ResultCompleter;

/** A processed surface output; closeCompleter completes its close future. */
public final class SurfaceOutputHandle {
    public ResultCompleter closeCompleter;
}
