package app.cameraoption;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The options a use-case builder ended with, copied so later changes to the builder do not
 * reach the built configuration.
 */
public final class ConfigBuilderResult {
    public final Map<ConfigKey, Object> values;

    private ConfigBuilderResult(Map<ConfigKey, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public static ConfigBuilderResult from(ConfigOptions options) {
        return new ConfigBuilderResult(options.values);
    }
}
