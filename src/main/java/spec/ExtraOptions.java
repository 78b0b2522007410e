package spec;

import java.util.HashMap;
import java.util.Map;

/** Implementation-specific options of a video spec, by name. */
public final class ExtraOptions {
    public final Map<String, Object> options = new HashMap<>();
}
