package settings;

/** A boolean setting of AppSettings; useCommit selects a synchronous write over apply. */
public final class BooleanPreference {
    public final AppSettings store;
    public final boolean useCommit;

    public BooleanPreference(AppSettings store, boolean useCommit) {
        this.store = store;
        this.useCommit = useCommit;
    }
}
