package app.cameraoption;

/**
 * The configuration of a preview use case, made from its builder's options.
 */
public final class ConfigHolder {
    public final ConfigBuilderResult options;

    public ConfigHolder(ConfigBuilderResult options) {
        this.options = options;
    }

    public Object retrieveOption(ConfigKey key) {
        return options.values.get(key);
    }
}
