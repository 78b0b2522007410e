package util;

import com.google.zxing.ResultPointCallback;

/** Checks on decode hint values. */
public final class TypeChecks {
    private TypeChecks() {
    }

    /** The result point callback hint must be a ResultPointCallback when it is set. */
    public static void checkType(Object callback) {
        if (callback != null && !(callback instanceof ResultPointCallback)) {
            throw new ClassCastException(callback.getClass().getName() + " is not a ResultPointCallback");
        }
    }
}
