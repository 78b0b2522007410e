package viewcompat;

import java.util.WeakHashMap;

/** Per-view state kept by the view compatibility helpers, dropped with the view. */
public final class ViewCompatHelper {
    public static final WeakHashMap VIEW_MAP = new WeakHashMap();

    private ViewCompatHelper() {
    }
}
