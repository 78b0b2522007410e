package processing;

import futures.ResultCompleter;

/** A surface that is provided later: the completer is set when its future is created. */
public final class SettableSurface {
    public ResultCompleter completer;
}
