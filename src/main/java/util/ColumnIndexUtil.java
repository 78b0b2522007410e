package util;

import android.os.Trace;

/** Systrace sections around codec setup. */
public final class ColumnIndexUtil {
    private ColumnIndexUtil() {
    }

    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void endSection() {
        Trace.endSection();
    }
}
