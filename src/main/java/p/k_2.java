package p;

import java.util.ArrayList;
import java.util.List;

/** The camera quirks of this device: a(type) gives the quirk of that type, or null when the device does not have it. */
public final class k_2 {
    /** Quirks that apply to this device; the app knows of no device-specific quirk, so it starts empty. */
    private static final List<Object> QUIRKS = new ArrayList<>();

    private k_2() {
    }

    public static synchronized Object a(Class<?> type) {
        for (Object quirk : QUIRKS) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }

    /** Records a quirk found on this device. */
    public static synchronized void add(Object quirk) {
        QUIRKS.add(quirk);
    }
}
