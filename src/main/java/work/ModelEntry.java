package work;

/** Type of an entry that the app's model registry holds. */
public interface ModelEntry {
}
