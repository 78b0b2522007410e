package settings;

/** A boolean setting of AppSettings; commit selects a synchronous write over apply. */
public final class PreferenceDelegate {
    public final AppSettings holder;
    public final AppSettings source;
    public final boolean commit;

    public PreferenceDelegate(AppSettings settings, boolean commit) {
        this.holder = settings;
        this.source = settings;
        this.commit = commit;
    }
}
