package app.device;

/** The one location holder of the process, shared by every device's last-location fetch. */
public final class LocationProvider {
    public static final LocationHolder locationHolder = new LocationHolder();

    private LocationProvider() {
    }
}
