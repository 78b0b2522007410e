package a8;

/** Settings of the location client: KEY is the client's configuration key. */
public final class AppConfig {
    public static final int KEY = 0;

    private AppConfig() {
    }
}
