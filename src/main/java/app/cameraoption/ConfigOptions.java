package app.cameraoption;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Options of a camera use case, by key: filled while building (insertOption), then the image
 * analysis configuration made from the built result.
 */
public final class ConfigOptions {
    /** Output image format of the analysis (1: YUV_420_888). */
    public static final ConfigKey IMAGE_FORMAT_KEY = new ConfigKey("camerax.core.imageAnalysis.outputImageFormat");
    /** Back-pressure strategy of the analysis (0: keep only the latest frame). */
    public static final ConfigKey STRATEGY_KEY = new ConfigKey("camerax.core.imageAnalysis.backpressureStrategy");

    public final Map<ConfigKey, Object> values = new LinkedHashMap<>();

    public ConfigOptions() {
    }

    public ConfigOptions(ConfigBuilderResult result) {
        values.putAll(result.values);
    }

    public void insertOption(ConfigKey key, Object value) {
        values.put(key, value);
    }

    public Object retrieveOption(ConfigKey key) {
        return values.get(key);
    }
}
