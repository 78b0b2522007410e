package platform;

/** Debug switches of the media code; 0 means off. */
public final class DebugFlags {
    public static volatile int enabled;

    private DebugFlags() {
    }
}
