package com.blankj.utilcode.util;

/** App log switch and log call over utilcode's LogUtils: d.b turns logging on; d(level, tag, contents) logs. */
public final class f_2 {
    /** Logging settings of the app. */
    public static final class Config {
        /** Log output on or off. */
        public boolean b;
    }

    public static final Config d = new Config();

    private f_2() {
    }

    /** Logs contents at the android.util.Log level (3 debug ... 6 error) under tag, while enabled. */
    public static void d(int level, String tag, Object... contents) {
        if (d.b) {
            LogUtils.log(level, tag, contents);
        }
    }
}
