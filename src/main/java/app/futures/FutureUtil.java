package app.futures;

import concurrent.PendingResult;

/** Helpers for pending results. */
public final class FutureUtil {
    private FutureUtil() {
    }

    /** A result that is already complete with value. */
    @SuppressWarnings("unchecked")
    public static PendingResult immediate(Object value) {
        PendingResult result = new PendingResult();
        result.complete(value);
        return result;
    }
}
