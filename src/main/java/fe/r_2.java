package fe;

import java.util.ArrayList;
import java.util.List;

/** The device quirks that apply: f(type) gives the one of that type, or null. */
public final class r_2 {
    public final List<Object> quirks;

    public r_2(List<?> quirks) {
        this.quirks = new ArrayList<>(quirks);
    }

    public Object f(Class<?> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
