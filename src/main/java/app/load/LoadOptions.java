package app.load;

import java.util.HashMap;
import java.util.Map;

/** Named options of one image load, read by the loaders. */
public final class LoadOptions {
    public final Map<String, Object> values = new HashMap<>();

    public LoadOptions set(String name, Object value) {
        values.put(name, value);
        return this;
    }

    /** The option's value, or defaultValue when it is unset. */
    public Object get(String name, Object defaultValue) {
        Object value = values.get(name);
        return value != null ? value : defaultValue;
    }
}
