package app.work;

/** The phone's Android ID, read once and cached for device login. */
public final class DeviceIdHolder {
    public static String androidId;
}
