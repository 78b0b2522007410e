package telemetryapi;

/** Parcel markers of the telemetry calls: STATE is the presence flag written before a payload. */
public final class ParcelCompat {
    public static final int STATE = 1;

    private ParcelCompat() {
    }
}
