package storage;

/** The manifest's application entry as far as storage access is concerned. */
public final class ScopedStorageInfo {
    public boolean requestLegacyExternalStorage;
}
