package app.mediautil;

/** Number helpers. */
public final class Numbers {
    private Numbers() {
    }

    /** value limited to min..max. */
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
