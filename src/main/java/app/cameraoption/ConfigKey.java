package app.cameraoption;

/**
 * The name of one camera use-case option; keys with the same id are equal.
 */
public final class ConfigKey {
    public final String id;

    public ConfigKey(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConfigKey && ((ConfigKey) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
