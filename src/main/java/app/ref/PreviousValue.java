package app.ref;

import app.core.Symbols;

/** The last value seen; Symbols.NullSurrogate until one has been seen. */
public final class PreviousValue {
    public Object value = Symbols.NullSurrogate;
}
