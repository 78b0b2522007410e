package app.cameraoption;

/**
 * Checks applied to a use-case configuration before the use case is made.
 */
public final class ConfigDefaults {
    /** The resolution binding (lens, target size, surface callback) of a use case. */
    public static final ConfigKey RESOLUTION_KEY = new ConfigKey("camerax.core.useCase.resolutionBinding");

    private ConfigDefaults() {
    }

    /** A preview needs its resolution binding. */
    public static void validate(ConfigHolder config) {
        if (config.retrieveOption(RESOLUTION_KEY) == null) {
            throw new IllegalArgumentException("Preview configuration has no resolution binding");
        }
    }

    /** An analysis needs its resolution binding and a known output format. */
    public static void validate(ConfigOptions config) {
        if (config.retrieveOption(RESOLUTION_KEY) == null) {
            throw new IllegalArgumentException("Analysis configuration has no resolution binding");
        }
        Object format = config.retrieveOption(ConfigOptions.IMAGE_FORMAT_KEY);
        if (format != null && !(format instanceof Integer && ((Integer) format == 1 || (Integer) format == 2))) {
            throw new IllegalArgumentException("Unsupported output image format: " + format);
        }
    }
}
