package gc;

/** Process-wide run-time settings; App records here whether the music service was set up. */
public final class AppSettings {
    public static final AppSettings instance = new AppSettings();

    public boolean musicServiceInit;

    private AppSettings() {
    }
}
