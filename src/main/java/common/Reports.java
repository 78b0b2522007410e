package common;

import android.util.Log;

/** Reports a value that should not have reached this point (logged at error level). */
public final class Reports {
    private Reports() {
    }

    public static void report(Object value) {
        Log.e("Reports", "unexpected value: " + value);
    }
}
